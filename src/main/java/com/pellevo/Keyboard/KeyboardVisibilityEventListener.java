/*
 * Callback pair that reports keyboard visibility changes with heights, and vertical moves.
 */
package com.pellevo.Keyboard;

public interface KeyboardVisibilityEventListener {

	public void onVisibilityChanged(boolean isOpen, int keyboardHeight, int leftHeight);
	
	public void onMove(float y, int keyboardHeight);
	

}
