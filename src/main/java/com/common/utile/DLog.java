/*
 * Forwards error messages to Android's Log.e only when MainApplication.IS_DEBUG is set.
 */
package com.common.utile;

import android.util.Log;

import com.pellevo.MainApplication;

/**
 * Log
 */
public class DLog {

    public static void e(String tag,String msg){
        if(MainApplication.IS_DEBUG){
            Log.e(tag, msg);
        }
    }
}
