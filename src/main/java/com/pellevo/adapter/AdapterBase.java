/*
 * Base list adapter over an in-memory list. Its setters replace, append or insert rows and refresh
 * the view. Binding the last row calls onReachBottom, so a subclass can load the next page.
 */
package com.pellevo.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器基类：数据在mList，子类给出getExView；显示到最后一行时调用onReachBottom
 */
public abstract class AdapterBase<T> extends BaseAdapter {
	public List<T> mList = new ArrayList<T>();

	public void setList(List<T> list) {
		// Keeps the caller's list object itself, not a copy. Null becomes an empty list, so
		// getCount never fails.
		mList = list == null ? new ArrayList<T>() : list;
		notifyDataSetChanged();
	}

	public void appendToList(List<T> list) {
		if (list != null) {
			mList.addAll(list);
		}
		notifyDataSetChanged();
	}

	public void appentToList(T bean, int index) {
		// index must be between 0 and size, or List.add throws.
		mList.add(index, bean);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public T getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Fires every time the last row is bound, including re-binds on scroll or refresh. A
		// subclass that loads pages must ignore repeats while a load is pending.
		if (position == getCount() - 1) {
			onReachBottom();
		}
		return getExView(position, convertView, parent);
	}

	protected abstract View getExView(int position, View convertView, ViewGroup parent);

	protected abstract void onReachBottom();
}
