/*
 * Receives a what code and result object from a network source.
 */
package com.common.net;

public interface NetSourceListener<T> {
    void sendMessage(int what, T obj);
}
