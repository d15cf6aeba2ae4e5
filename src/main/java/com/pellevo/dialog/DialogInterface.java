/*
 * Callbacks for a dialog's confirm and cancel choices, each given an object.
 */
package com.pellevo.dialog;

/**
 * 弹出框的确认与取消回调
 */
public interface DialogInterface {
	void onConfirm(Object obj);

	void onCancel(Object obj);
}
