// Stand-in for the Baidu location SDK's LocationClientOption: how a LocationClient reports.
package com.baidu.location;

public class LocationClientOption {

	String coorType = "bd09ll";
	int scanSpan;
	boolean openGps = true;
	boolean needAddress;

	/** Kept only; the stand-in reports Android's coordinates unchanged. */
	public void setCoorType(String coorType) {
		this.coorType = coorType;
	}

	/** false: the GPS provider is not read. */
	public void setOpenGps(boolean openGps) {
		this.openGps = openGps;
	}

	/** true: the address and city of a fix are looked up (android Geocoder) before it is reported. */
	public void setIsNeedAddress(boolean needAddress) {
		this.needAddress = needAddress;
	}
}
