package com.pellevo.adapter;

/**
 * 列表项内的点击：flag 区分操作（订单：0 可取消，-1 不可取消）
 */
public interface AdapterInterfaceWithType {
	void OnClick(int position, int flag);
}
