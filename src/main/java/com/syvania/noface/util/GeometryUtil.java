/*
 * Static geometry helpers: Euclidean distance between two points, the midpoint of a segment as a
 * Coordinate, and a screen size that is measured once and then cached.
 */
package com.syvania.noface.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

public class GeometryUtil {
	private static Point screenSize = null;

	/**
	 * 两个坐标点之间的距离。
	 */
	public static double distance(double x1, double y1, double x2, double y2) {
		double lenX = x1 - x2;
		double lenY = y1 - y2;
		return Math.sqrt(lenX * lenX + lenY * lenY);
	}

	/**
	 * 获取屏幕尺寸。
	 */
	public static Point getScreenSize(Context context) {
		if (screenSize == null) {
			// The context must be an Activity or the cast throws; the Point measured here is kept
			// and returned by every later call, whatever context is given.
			WindowManager windowManager = ((Activity) context).getWindowManager();
			screenSize = new Point();
			windowManager.getDefaultDisplay().getSize(screenSize);
		}
		return screenSize;
	}

	/**
	 * 初始化中点坐标。
	 */
	public static Coordinate midpoint(double startX, double startY, double endX,
			double endY) {
		Coordinate coordinate = new Coordinate();
		coordinate.setCoordinates((startX + endX) / 2.0d,
				(startY + endY) / 2.0d);
		return coordinate;
	}
}
