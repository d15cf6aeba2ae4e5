/*
 * Add-favorite result; obj receives the UserFavorite that CollectAddNetsouce parses.
 */
package com.pellevo.appNet.source.account;

import com.common.net.AbstractNetData;
import com.pellevo.appNet.parameters.in.UserFavorite;

public class CollectAddData extends AbstractNetData{
	public UserFavorite obj;
}
