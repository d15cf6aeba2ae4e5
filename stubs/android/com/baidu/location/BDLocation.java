// Stand-in for the Baidu location SDK's BDLocation: one fix as LocationClient reports it (the
// coordinates are Android's, not converted). getLocType() tells a fix from a failure.
package com.baidu.location;

public class BDLocation {

	/** a fix from the GPS provider */
	public static final int LOC_TYPE_GPS = 61;
	/** a fix from another provider (network, fused, passive) */
	public static final int LOC_TYPE_NETWORK = 161;
	/** no fix: no provider had a location, or location access was refused */
	public static final int LOC_TYPE_NONE = 62;

	private double latitude;
	private double longitude;
	private float radius;
	private int locType = LOC_TYPE_NONE;
	private String address;
	private String city;

	public BDLocation() {
	}

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	/** accuracy, metres */
	public float getRadius() {
		return radius;
	}

	public void setRadius(float radius) {
		this.radius = radius;
	}

	public void setLocType(int locType) {
		this.locType = locType;
	}

	/** true for a fix (LOC_TYPE_GPS or LOC_TYPE_NETWORK) */
	public boolean hasFix() {
		return locType == LOC_TYPE_GPS || locType == LOC_TYPE_NETWORK;
	}

	/** The address of the fix when LocationClientOption.setIsNeedAddress(true) found one, else null. */
	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	/** The city of the fix when the address was asked for and found, else null. */
	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	@Override
	public String toString() {
		return "BDLocation(type=" + locType + ", " + latitude + ", " + longitude + ", r=" + radius + ", " + address + ")";
	}
}
