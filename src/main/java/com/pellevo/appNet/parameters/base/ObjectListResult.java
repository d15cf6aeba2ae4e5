/*
 * Generic list response in which the same element type T fills whichever of three list fields the
 * server sent, alongside a Paginator.
 */
package com.pellevo.appNet.parameters.base;

import com.pellevo.appNet.parameters.in.Paginator;

import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * 列表结果：list，排班dsList，号源hyxxList，分页paginator
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ObjectListResult<T> extends BaseResult {
	private static final long serialVersionUID = 1L;
	/**
	 * A list field missing from the JSON stays null. Callers should check the field their endpoint
	 * fills before using it.
	 */
	private List<T> list;
	private List<T> dsList;
	private List<T> hyxxList;
	private Paginator paginator;

	public List<T> getList() {
		return list;
	}

	public void setList(List<T> list) {
		this.list = list;
	}

	public List<T> getDsList() {
		return dsList;
	}

	public void setDsList(List<T> dsList) {
		this.dsList = dsList;
	}

	public List<T> getHyxxList() {
		return hyxxList;
	}

	public void setHyxxList(List<T> hyxxList) {
		this.hyxxList = hyxxList;
	}

	public Paginator getPaginator() {
		return paginator;
	}

	public void setPaginator(Paginator paginator) {
		this.paginator = paginator;
	}
}
