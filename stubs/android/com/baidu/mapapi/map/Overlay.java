// Stand-in for the Baidu map SDK's Overlay: something kept on a BaiduMap until it is removed or the map cleared.
package com.baidu.mapapi.map;

import android.os.Bundle;

public abstract class Overlay {

	BaiduMap map;
	int zIndex;
	Bundle extraInfo;

	Overlay() {
	}

	/** Takes this overlay off its map. */
	public void remove() {
		if (map != null) {
			map.removeOverlay(this);
		}
	}

}
