package com.syvania.noface.util;

/**
 * A mutable x/y point. Both stay 0.0 until setCoordinates is called.
 */
public class Coordinate {

	private double x;
	private double y;

	public double getX(){
		return x;
	}

	public void setCoordinates(double x, double y){
		this.x = x;
		this.y = y;
	}

	public double getY() {
		return y;
	}

}
