/*
 * Favorites list result. CollectListNetsouce fills newslist when collectType is "5" and fills list
 * otherwise.
 */
package com.pellevo.appNet.source.account;

import com.common.net.AbstractNetData;
import com.pellevo.appNet.parameters.in.UserFavorite;
import com.pellevo.appNet.parameters.in.UserFavoriteNews;

import java.util.List;

public class CollectListData extends AbstractNetData{

	public List<UserFavorite> list;
	public List<UserFavoriteNews> newslist;

}
