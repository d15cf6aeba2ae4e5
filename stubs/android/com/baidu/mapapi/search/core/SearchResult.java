// Stand-in for the Baidu search SDK's SearchResult: the outcome of a route or geocode search.
package com.baidu.mapapi.search.core;

public class SearchResult {

	public enum ERRORNO {
		NO_ERROR,
		/** nothing found (no location for a node, no address match) */
		RESULT_NOT_FOUND,
		/** the lookup itself failed (no geocoder, I/O error) */
		NETWORK_ERROR
	}

	public ERRORNO error;

	public SearchResult() {
		this(ERRORNO.NO_ERROR);
	}

	public SearchResult(ERRORNO error) {
		this.error = error;
	}
}
