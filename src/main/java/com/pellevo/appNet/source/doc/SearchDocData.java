/*
 * Holds the parsed SysDocVoV2 search hits in data, next to the inherited code and message.
 */
package com.pellevo.appNet.source.doc;

import com.common.net.AbstractNetData;
import com.pellevo.appNet.parameters.in.SysDocVoV2;

import java.util.List;

public class SearchDocData extends AbstractNetData{
	public List<SysDocVoV2> data; 
}
