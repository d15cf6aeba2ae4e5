/*
 * Callback for a click on a control inside a list row.
 */
package com.pellevo.adapter;

/**
 * 列表行内控件的点击回调
 */
public interface AdapterInterface {
	void OnClick(int index);
}
