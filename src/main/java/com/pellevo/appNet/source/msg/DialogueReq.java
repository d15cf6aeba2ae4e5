/*
 * Posts a ResetDialogueListBean body to Constants.SEARVICE. DialogueNetsouce swaps in its own
 * bean, so getData returns whatever instance that source set.
 */
package com.pellevo.appNet.source.msg;

import com.common.constants.Constants;
import com.common.net.impl.HttpPostRequest;
import com.pellevo.appNet.parameters.out.ResetDialogueListBean;

public class DialogueReq extends HttpPostRequest<ResetDialogueListBean>{

	ResetDialogueListBean bean = new ResetDialogueListBean();
	@Override
	public ResetDialogueListBean getData() {
		return bean;
	}

	@Override
	protected String getUrl() {
		return Constants.SEARVICE;
	}


}
