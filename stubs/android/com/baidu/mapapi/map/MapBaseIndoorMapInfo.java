// Stand-in for the Baidu map SDK's MapBaseIndoorMapInfo: one building's indoor map id, its floors
// and the floor shown.
package com.baidu.mapapi.map;

import java.util.ArrayList;

public class MapBaseIndoorMapInfo {

	private final String id;
	private final ArrayList<String> floors;
	String curFloor;

	public MapBaseIndoorMapInfo(String id, String curFloor, ArrayList<String> floors) {
		this.id = id;
		this.curFloor = curFloor;
		this.floors = floors != null ? floors : new ArrayList<String>();
	}

	public String getID() {
		return id;
	}

	public String getCurFloor() {
		return curFloor;
	}

	public ArrayList<String> getFloors() {
		return floors;
	}
}
