/*
 * Reports the soft keyboard opening and closing. It watches global layouts of an activity's decor
 * view and compares the view's height with the visible window frame. The callback fires only when
 * the state changes.
 */
package com.pellevo.Keyboard;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 监听软键盘的打开和关闭：可见区域比根视图矮出四分之一以上即视为键盘打开
 */
public class KeyboardVisibilityEvent {
	private static KeyboardVisibilityEvent instance;

	public static KeyboardVisibilityEvent getInstance() {
		if (instance == null) {
			instance = new KeyboardVisibilityEvent();
		}
		return instance;
	}

	/**
	 * @param isFullScreen 全屏时没有状态栏，status 为 0
	 */
	public void setEventListener(Activity activity, final boolean isFullScreen, final KeyboardVisibilityEventListener listener) {
		final View root = activity.getWindow().getDecorView();
		// Each call attaches another listener that stays in place, so calling twice on one
		// activity gives two callbacks per change.
		root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			// Starts false, so nothing is reported until the keyboard first opens.
			private boolean wasOpen;

			@Override
			public void onGlobalLayout() {
				Rect r = new Rect();
				root.getWindowVisibleDisplayFrame(r);
				// Example: a root of 1920 px with a visible bottom of 1100 gives 820. That is
				// above 1920/4 = 480, so the keyboard counts as open.
				int keyboardHeight = root.getHeight() - r.bottom;
				boolean isOpen = keyboardHeight > root.getHeight() / 4;
				if (isOpen != wasOpen) {
					wasOpen = isOpen;
					// The third argument is the visible frame's top offset, or 0 in full screen.
					listener.onVisibilityChanged(isOpen, keyboardHeight, isFullScreen ? 0 : r.top);
				}
			}
		});
	}
}
