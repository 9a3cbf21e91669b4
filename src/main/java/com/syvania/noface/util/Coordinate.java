package com.syvania.noface.util;

/**
 * A mutable latitude/longitude pair. Both stay 0.0 until setCoordinates is called.
 */
public class Coordinate {

	private double latitude;
	private double longitude;

	public double getLatitude(){
		return latitude;
	}

	public void setCoordinates(double latitude, double longitude){
		this.latitude = latitude;
		this.longitude = longitude;
	}

	public double getLongitude() {
		return longitude;
	}

}
