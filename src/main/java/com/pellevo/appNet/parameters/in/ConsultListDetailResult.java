/*
 * Consultation detail response: one consultation, a list of reply forms and a paginator, all built
 * from JSON.
 */
package com.pellevo.appNet.parameters.in;

import com.pellevo.appNet.parameters.base.BaseResult;

import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * 咨询详情：咨询（userConsultForm）及其一页回复（list, paginator）
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ConsultListDetailResult extends BaseResult {
	private static final long serialVersionUID = 1L;
	private UserConsultForm userConsultForm;
	/**
	 * The paginator describes which page of replies this list holds.
	 */
	private List<UserConsultReplyForm> list;
	private Paginator paginator;

	public UserConsultForm getUserConsultForm() {
		return userConsultForm;
	}
	public void setUserConsultForm(UserConsultForm userConsultForm) {
		this.userConsultForm = userConsultForm;
	}
	public List<UserConsultReplyForm> getList() {
		return list;
	}
	public void setList(List<UserConsultReplyForm> list) {
		this.list = list;
	}
	public Paginator getPaginator() {
		return paginator;
	}
	public void setPaginator(Paginator paginator) {
		this.paginator = paginator;
	}
}
