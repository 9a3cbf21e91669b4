/*
 * Holds one sticker's bitmap together with its two placement matrices, its 10-value point arrays
 * and its cumulative scale. StickerView maps originalPoints through displayMatrix into
 * mappedPoints on each draw, and applies every move, rotation and scale to both matrices.
 */
package com.syvania.noface.view;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;

public class Sticker {
	private Bitmap bitmap;
	private float[] mappedPoints;
	private float[] originalPoints;
	private Paint borderPaint;
	private boolean focused;
	private Matrix transformMatrix;
	private Matrix displayMatrix;
	private float[] scratchPoints;
	private float scale;

	public Sticker(Bitmap bitmap, int x, int y) {
		this.mappedPoints = new float[10];
		this.scratchPoints = new float[10];
		scale = 1f;
		this.bitmap = bitmap;

		borderPaint = new Paint();
		borderPaint.setAntiAlias(true);
		borderPaint.setFilterBitmap(true);
		borderPaint.setStyle(Paint.Style.STROKE);
		borderPaint.setStrokeWidth(2);
		borderPaint.setColor(0xFFFFD800);

		transformMatrix = new Matrix();
		displayMatrix = new Matrix();

		// Centers the bitmap in an x by y area; the subtraction and halving are integer
		// arithmetic, so x 1080 and width 301 give an offset of 389, not 389.5.
		float offsetX = (x - bitmap.getWidth()) / 2;
		float offsetY = (y - bitmap.getHeight()) / 2;

		transformMatrix.postTranslate(offsetX, offsetY);
		displayMatrix.postTranslate(offsetX, offsetY);

		float bitmapWidth = bitmap.getWidth();
		float bitmapHeight = bitmap.getHeight();

		// Pairs in bitmap pixels: top-left, top-right, bottom-right and bottom-left corners, then
		// the center; mappedPoints holds the same five points after the display matrix.
		originalPoints = new float[] { 0.0F, 0.0F, bitmapWidth, 0.0F,
				bitmapWidth, bitmapHeight, 0.0F, bitmapHeight,
				bitmapWidth / 2.0F, bitmapHeight / 2.0F };
	}

	public void setScale(float scale) {
		this.scale = scale;
	}

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public void setFocused(boolean focused) {
		this.focused = focused;
	}

	public float[] getMappedPoints() {
		return this.mappedPoints;
	}

	public float getScale() {
		return scale;
	}

	public Bitmap getBitmap() {
		return this.bitmap;
	}

	public boolean isFocused() {
		return this.focused;
	}

	public Matrix getTransformMatrix() {
		return this.transformMatrix;
	}

	public Matrix getDisplayMatrix() {
		return this.displayMatrix;
	}

	public float[] getOriginalPoints() {
		return this.originalPoints;
	}
}
