/*
 * Lets the user place bitmap stickers over this ImageView's image, then move, rotate, scale,
 * mirror or delete them by touch, and flatten them into one bitmap. List order is drawing order,
 * and a sticker that gets focus is moved to the end so it draws on top. onDraw maps each sticker's
 * corner and center points through its display matrix, and every hit test and drag step in
 * dispatchTouchEvent reads those mapped points, so touch handling uses positions from the last
 * draw. Each change is applied to both of a sticker's matrices.
 */
package com.syvania.noface.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.syvania.noface.NofaceApp;
import com.syvania.noface.R;
import com.syvania.noface.util.Coordinate;
import com.syvania.noface.util.GeometryUtil;

import java.util.ArrayList;
import java.util.List;

public class StickerView extends ImageView {
	/**
	 * Raw list of Sticker objects; the last element is drawn on top and is the one focusIndex
	 * normally points at.
	 */
	private List stickers = new ArrayList();
	private Paint strokePaint;
	private Paint focusPaint;
	private Bitmap reversalBitmap;
	private float reversalWidth;
	private float reversalHeight;
	private Bitmap deleteBitmap;
	private float deleteWidth;
	private float deleteHeight;
	/**
	 * Set from the measured size on the first touch event and not updated afterwards.
	 */
	private RectF bounds;
	private float downY;
	private float downX;
	private Bitmap shrinkBitmap;
	private float shrinkWidth;
	private float shrinkHeight;
	/**
	 * Touch distance from the focused sticker's center minus its half diagonal, taken when the
	 * scale handle is pressed; it stays fixed for the whole drag.
	 */
	private float initialDistance;
	/**
	 * -1 means no sticker; whenever the list is non-empty, setFocusSticker and
	 * deleteFocusedSticker leave it at the last index.
	 */
	private int focusIndex = -1;
	private boolean translating;
	private boolean scaling;
	private boolean deleteTouched = false;
	private boolean reverseTouched = false;

	public StickerView(Context context) {
		this(context, null);
	}

	public StickerView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public StickerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initResources();
	}

	/**
	 * 获取旋转角度。
	 */
	private float getAngleDelta(MotionEvent event) {
		// Degrees the touch has turned around the focused center since downX/downY; going from 170
		// to -170 gives -340, which turns the sticker the same way as +20.
		float downAngle = angleToCenter(downX, downY);
		float newAngle = angleToCenter(event.getX(), event.getY());
		return newAngle - downAngle;
	}

	/**
	 * Post-concatenates in place, so firstMatrix itself changes and newMatrix is applied after it.
	 */
	private Matrix concatMatrix(Matrix firstMatrix, Matrix newMatrix) {
		firstMatrix.postConcat(newMatrix);
		return firstMatrix;
	}

	/**
	 * 初始化资源。
	 */
	private void initResources() {
		strokePaint = new Paint();
		strokePaint.setAntiAlias(true);
		strokePaint.setFilterBitmap(true);
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setStrokeWidth(4);
		focusPaint = new Paint(strokePaint);
		focusPaint.setColor(Color.parseColor("#FFFFD800"));

		int bitMapWidthAndHeight = NofaceApp.getInstance().dpToPx(30.0F);
		shrinkBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.shrink);
		shrinkBitmap = Bitmap.createScaledBitmap(shrinkBitmap,
				bitMapWidthAndHeight, bitMapWidthAndHeight, false);
		shrinkWidth = shrinkBitmap.getWidth();
		shrinkHeight = shrinkBitmap.getHeight();

		deleteBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.delete);
		deleteBitmap = Bitmap.createScaledBitmap(deleteBitmap,
				bitMapWidthAndHeight, bitMapWidthAndHeight, false);
		deleteWidth = deleteBitmap.getWidth();
		deleteHeight = deleteBitmap.getHeight();

		reversalBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.reversal);
		reversalBitmap = Bitmap.createScaledBitmap(reversalBitmap,
				bitMapWidthAndHeight, bitMapWidthAndHeight, false);
		reversalWidth = reversalBitmap.getWidth();
		reversalHeight = reversalBitmap.getHeight();
	}

	/**
	 * 判断是否选中贴纸。
	 */
	private boolean findStickerAt(double x, double y) {
		boolean result = false;

		// Walks from the end so the topmost sticker wins where stickers overlap; a hit becomes
		// focused and moves to the end.
		for (int i = stickers.size() - 1; i >= 0; i--) {
			if (isPointInSticker(x, y, (Sticker) stickers.get(i))) {
				setFocusSticker(i);
				result = true;
				break;
			}
		}

		if (!result) {
			// With no hit every sticker is unfocused, yet focusIndex still ends at the last index,
			// so that sticker's handle squares are still tested on the next press.
			setFocusSticker(-1);
		}
		return result;
	}

	/**
	 * 判断指定点是否在图片上。
	 */
	private boolean isPointInSticker(double x, double y, Sticker sticker) {
		// Uses only mapped points: radius is half the height (center to top-edge midpoint) and
		// halfWidth is half the top edge, so the test works at any rotation.
		float points[] = sticker.getMappedPoints();
		Coordinate topMidpoint = GeometryUtil.midpoint(points[0], points[1],
				points[2], points[3]);
		double radius = GeometryUtil.distance(points[8], points[9],
				topMidpoint.getX(), topMidpoint.getY());
		double halfWidth = GeometryUtil.distance(points[0], points[1], points[2], points[3]) / 2;
		// The point is inside when it is within the shorter half side of the center, or within
		// halfWidth of the line from the center to the top-edge midpoint and within radius (half
		// the height) of the line to the right-edge midpoint.
		double centerToPoint = GeometryUtil.distance(points[8], points[9], x, y);

		if (centerToPoint <= Math.min(radius, halfWidth)) {
			return true;
		} else {
			// 用海伦公式求三角形面积，再得出点到中心连线的距离
			double centerToP1 = GeometryUtil.distance(
					topMidpoint.getX(),
					topMidpoint.getY(), x, y);
			// Heron's formula on the triangle center, top midpoint, touch point: twice its area
			// divided by the base radius is the touch's perpendicular distance from the axis
			// through the center and the top midpoint.
			double p11 = (radius + centerToPoint + centerToP1) / 2;
			double area = Math.sqrt((p11 - centerToP1)
					* ((p11 - radius) * p11 * (p11 - centerToPoint))) * 2;
			double distance1 = area / radius;

			// Example: an unrotated 100 by 60 sticker centered at (50,30) has radius 30 and
			// halfWidth 50; touch (90,10) is 44.7 from the center, but 40 from one axis and 20
			// from the other, so it is inside.
			if (distance1 > halfWidth) {
				return false;
			} else {
				Coordinate rightMidpoint = GeometryUtil.midpoint(points[2],
						points[3], points[4], points[5]);
				double centerToP2 = GeometryUtil.distance(
						rightMidpoint.getX(),
						rightMidpoint.getY(), x, y);
				// The same construction with the right-edge midpoint gives the distance from the
				// other axis, which must not exceed half the height.
				double p22 = (halfWidth + centerToPoint + centerToP2) / 2;
				double area2 = Math.sqrt((p22 - centerToP2)
						* ((p22 - halfWidth) * p22 * (p22 - centerToPoint))) * 2;
				double distance2 = area2 / halfWidth;

				if (distance2 > radius) {
					return false;
				} else {
					if (distance1 <= halfWidth && distance2 <= radius) {
						return true;
					} else {
						return false;
					}
				}
			}
		}
	}

	/**
	 * 判断是否点击了缩放（旋转）按钮。
	 */
	private boolean isOnShrinkHandle(float x, float y) {
		// A square the size of the icon, centered on the mapped bottom-right corner; focusIndex
		// must be a valid index.
		float shrinkPicCenterX = ((Sticker) stickers.get(this.focusIndex))
				.getMappedPoints()[4];
		float shrinkPicCenterY = ((Sticker) stickers.get(this.focusIndex))
				.getMappedPoints()[5];
		RectF rect = new RectF(shrinkPicCenterX - shrinkWidth / 2.0F,
				shrinkPicCenterY - shrinkHeight / 2.0F, shrinkPicCenterX
						+ shrinkWidth / 2.0F, shrinkPicCenterY + shrinkHeight
						/ 2.0F);
		return rect.contains(x, y);
	}

	/**
	 * 删除聚焦图标。
	 */
	private void deleteFocusedSticker() {
		// The new last sticker becomes focusIndex (or -1 when the list empties) without its
		// focused flag being set, so no border is drawn for it.
		stickers.remove(this.focusIndex);
		this.focusIndex = (this.stickers.size() - 1);
		invalidate();
	}

	/**
	 * 点击delete按钮判断。
	 */
	private boolean isOnDeleteHandle(float x, float y) {
		float deleteCenterX = ((Sticker) stickers.get(this.focusIndex))
				.getMappedPoints()[0];
		float deleteCenterY = ((Sticker) stickers.get(this.focusIndex))
				.getMappedPoints()[1];
		RectF rect = new RectF(deleteCenterX - deleteWidth / 2.0F,
				deleteCenterY - deleteHeight / 2.0F, deleteCenterX
						+ deleteWidth / 2.0F, deleteCenterY + deleteHeight
						/ 2.0F);
		return rect.contains(x, y);
	}

	/**
	 * 镜像翻转图片
	 */
	private void flipFocusedSticker() {
		Bitmap bitmap = ((Sticker) stickers.get(this.focusIndex)).getBitmap();
		Matrix m = new Matrix();
		// Scaling x by -1 mirrors horizontally; the new bitmap keeps the same width and height, so
		// originalPoints and both matrices still fit it.
		m.setValues(new float[] { -1.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F,
				0.0F, 1.0F });
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		Bitmap bmpMirror = Bitmap.createBitmap(bitmap, 0, 0, w, h, m, true);
		((Sticker) stickers.get(this.focusIndex)).setBitmap(bmpMirror);
		invalidate();
		this.reverseTouched = false;
	}

	/**
	 * 点击反转按钮判断。
	 */
	private boolean isOnReversalHandle(float x, float y) {
		float reversalCenterX = ((Sticker) stickers.get(this.focusIndex))
				.getMappedPoints()[6];
		float reversalCenterY = ((Sticker) stickers.get(this.focusIndex))
				.getMappedPoints()[7];
		RectF rect = new RectF(reversalCenterX - reversalWidth / 2.0F,
				reversalCenterY - reversalHeight / 2.0F, reversalCenterX
						+ reversalWidth / 2.0F, reversalCenterY
						+ reversalHeight / 2.0F);
		return rect.contains(x, y);
	}

	/**
	 * 判断位置变化之后是否在可视范围内。
	 */
	private boolean isWithinBounds(float distanceX, float distanceY) {
		// Only the moved center must stay inside bounds; edges and handles may extend past the
		// view.
		float centerX = distanceX
				+ ((Sticker) stickers.get(this.focusIndex)).getMappedPoints()[8];
		float centerY = distanceY
				+ ((Sticker) stickers.get(this.focusIndex)).getMappedPoints()[9];
		return this.bounds.contains(centerX, centerY);
	}

	/**
	 * 获取距离中心位置距离。
	 */
	private float distanceToCenter(float x, float y) {
		double distance = GeometryUtil.distance(x, y,
				((Sticker) stickers.get(this.focusIndex)).getMappedPoints()[8],
				((Sticker) stickers.get(this.focusIndex)).getMappedPoints()[9]);
		return (float) distance;
	}

	/**
	 * 获取距离中心点角度。
	 */
	private float angleToCenter(float x, float y) {
		double xD = x
				- ((Sticker) stickers.get(this.focusIndex)).getMappedPoints()[8];
		double yD = y
				- ((Sticker) stickers.get(this.focusIndex)).getMappedPoints()[9];
		return (float) Math.toDegrees(Math.atan2(yD, xD));
	}

	/**
	 * 设置选中贴纸，并将其移到最上层。
	 */
	private void setFocusSticker(int focusIndex) {
		// Needs a non-empty list. A focusIndex that matches no position, such as -1, unfocuses
		// every sticker and leaves the last one in place; in either case focusIndex ends at the
		// last index.
		int indexToFront = stickers.size() - 1;
		for (int i = 0; i < stickers.size(); i++) {
			if (i == focusIndex) {
				((Sticker) stickers.get(i)).setFocused(true);
				indexToFront = i;
			} else {
				((Sticker) stickers.get(i)).setFocused(false);
			}
		}
		Sticker sticker = (Sticker) stickers.remove(indexToFront);
		stickers.add(sticker);
		this.focusIndex = (stickers.size() - 1);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (bounds == null) {
			bounds = new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight());
		}
		// Every path returns true, so all events are reported as consumed; with no sticker or no
		// focus they change nothing.
		if (stickers.size() > 0 && focusIndex >= 0) {
			float x = event.getX();
			float y = event.getY();
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// Handles are tested before sticker bodies and in this order, so the scale handle
				// wins where icons overlap on a small sticker, and a handle press keeps the
				// current focus.
				if (isOnShrinkHandle(x, y)) {
					scaling = true;
					downY = y;
					downX = x;
					// Example: with a half diagonal of 100 and a press 110 from the center,
					// initialDistance is 10, so the finger's offset from the corner is not read as
					// a size change.
					float originDistance = distanceToCenter(
							((Sticker) stickers.get(focusIndex))
									.getMappedPoints()[0],
							((Sticker) stickers.get(focusIndex))
									.getMappedPoints()[1]);
					float currentDistance = distanceToCenter(x, y);
					initialDistance = (currentDistance - originDistance);
					return true;
				} else if (isOnDeleteHandle(x, y)) {
					deleteTouched = true;
					return true;
				} else if (isOnReversalHandle(x, y)) {
					reverseTouched = true;
					return true;
				} else if (findStickerAt(x, y)) {
					downY = y;
					downX = x;
					translating = true;
					invalidate();
					return true;
				} else {
					invalidate();
					return true;
				}
			case MotionEvent.ACTION_CANCEL:
				downX = 0;
				downY = 0;
				scaling = false;
				translating = false;
				deleteTouched = false;
				reverseTouched = false;
				return true;
			case MotionEvent.ACTION_UP:
				// Delete and flip fire only when both the press and the release land on the same
				// handle.
				if (isOnDeleteHandle(x, y) && deleteTouched) {
					deleteFocusedSticker();
				} else if (isOnReversalHandle(x, y) && reverseTouched) {
					flipFocusedSticker();
				}
				downX = 0;
				downY = 0;
				scaling = false;
				translating = false;
				deleteTouched = false;
				reverseTouched = false;
				return true;
			case MotionEvent.ACTION_MOVE:
				// Rotates by the angle moved since the last step, around the mapped center; both
				// getAngleDelta calls read the same mapped points, so both matrices turn by the
				// same angle.
				if (scaling) {
					((Sticker) stickers.get(focusIndex))
							.getTransformMatrix().postRotate(
									getAngleDelta(event),
									((Sticker) stickers.get(focusIndex))
											.getMappedPoints()[8],
									((Sticker) stickers.get(focusIndex))
											.getMappedPoints()[9]);

					((Sticker) stickers.get(focusIndex))
							.getDisplayMatrix().postRotate(
									getAngleDelta(event),
									((Sticker) stickers.get(focusIndex))
											.getMappedPoints()[8],
									((Sticker) stickers.get(focusIndex))
											.getMappedPoints()[9]);

					// stretchDistance is the half diagonal the finger now asks for: with a half
					// diagonal of 100, initialDistance 10 and the finger 130 from the center, it
					// is 120, a factor of 1.2.
					float originDistance2 = distanceToCenter(
							((Sticker) stickers.get(focusIndex))
									.getMappedPoints()[0],
							((Sticker) stickers.get(focusIndex))
									.getMappedPoints()[1]);
					float currentDistance2 = distanceToCenter(x, y);
					float stretchDistance = (currentDistance2 - initialDistance);
					double distanceAfter = Math
							.sqrt((originDistance2 - stretchDistance)
									* (originDistance2 - stretchDistance));
					// distanceAfter is the absolute difference, so a step with exactly no size
					// change is skipped.
					if (distanceAfter > 0) {
						float scale = stretchDistance / originDistance2;
						scale = scale
								* ((Sticker) stickers.get(focusIndex)).getScale();
						// The cumulative scale must stay within 0.02 to 4; a finger nearer the
						// center than initialDistance gives a negative factor, which fails this
						// check, and a step that fails is dropped while its rotation still
						// applies.
						if (scale >= 0.02F && scale <= 4.0F) {
							((Sticker) stickers.get(focusIndex))
									.getTransformMatrix().postScale(
											stretchDistance / originDistance2,
											stretchDistance / originDistance2,
											((Sticker) stickers.get(focusIndex))
													.getMappedPoints()[8],
											((Sticker) stickers.get(focusIndex))
													.getMappedPoints()[9]);
							((Sticker) stickers.get(focusIndex))
									.getDisplayMatrix().postScale(
											stretchDistance / originDistance2,
											stretchDistance / originDistance2,
											((Sticker) stickers.get(focusIndex))
													.getMappedPoints()[8],
											((Sticker) stickers.get(focusIndex))
													.getMappedPoints()[9]);
							((Sticker) stickers.get(focusIndex))
									.setScale(scale);
						}
					}
					invalidate();
					this.downX = x;
					this.downY = y;
					return true;
				}
				if (translating) {
					float lengthX = x - downX;
					float lengthY = y - downY;
					this.scaling = false;
					double distanceAfter = Math.sqrt(lengthX * lengthX
							+ lengthY * lengthY);
					// A move of 2 px or less, or one that would take the center out of bounds, is
					// not applied and the anchor stays put, so small steps add up until one
					// passes.
					if (distanceAfter > 2.0D) {
						if (isWithinBounds(lengthX, lengthY)) {
							((Sticker) stickers.get(focusIndex))
									.getTransformMatrix().postTranslate(
											lengthX, lengthY);
							((Sticker) stickers.get(focusIndex))
									.getDisplayMatrix().postTranslate(
											lengthX, lengthY);

							postInvalidate();
							downX = x;
							downY = y;
							return true;
						}
					}
				}
				return true;
			}
		}
		return true;
	}

	/**
	 * 将背景图与贴纸合成为一张图片。
	 */
	public Bitmap getBitmap() {
		// The drawable must be a BitmapDrawable or the cast throws; the result has that bitmap's
		// pixel size, not the view's.
		BitmapDrawable backgroundImageBitmapDrawable = ((BitmapDrawable) getDrawable());
		Bitmap backgroundImageBitmap = backgroundImageBitmapDrawable.getBitmap();

		// 视图坐标到原图坐标的逆矩阵
		Matrix matrix = new Matrix();
		// The inverse of the image matrix takes view coordinates to bitmap pixels; posted after
		// each sticker's transform, it places stickers where they appear over the image.
		getImageMatrix().invert(matrix);

		Bitmap bitmapResult = Bitmap.createBitmap(
				backgroundImageBitmap.getWidth(),
				backgroundImageBitmap.getHeight(), Bitmap.Config.ARGB_4444);
		Canvas canvasTemp = new Canvas(bitmapResult);
		canvasTemp.drawBitmap(backgroundImageBitmap, 0.0F, 0.0F, null);
		for (int i = 0; i < stickers.size(); i++) {
			// concatMatrix changes transformMatrix itself, so it is reset to displayMatrix right
			// after drawing, and each call starts again from the on-screen placement.
			Matrix transformMatrix = ((Sticker) stickers.get(i)).getTransformMatrix();
			Matrix displayMatrix = ((Sticker) stickers.get(i)).getDisplayMatrix();
			canvasTemp.drawBitmap(((Sticker) stickers.get(i)).getBitmap(),
					concatMatrix(transformMatrix, matrix), null);
			((Sticker) stickers.get(i)).getTransformMatrix().setValues(
					new float[] { 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
							0.0F, 0.0F });
			((Sticker) stickers.get(i)).getTransformMatrix().set(displayMatrix);
		}

		canvasTemp.save(Canvas.MATRIX_SAVE_FLAG
				| Canvas.CLIP_SAVE_FLAG
				| Canvas.HAS_ALPHA_LAYER_SAVE_FLAG
				| Canvas.FULL_COLOR_LAYER_SAVE_FLAG
				| Canvas.CLIP_TO_LAYER_SAVE_FLAG);
		canvasTemp.restore();
		return bitmapResult;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (stickers.size() > 0) {
			// Refreshes mappedPoints from the display matrix before drawing; these are the points
			// every touch test reads.
			for (int i = 0; i < stickers.size(); i++) {
				((Sticker) stickers.get(i)).getDisplayMatrix().mapPoints(
						((Sticker) stickers.get(i)).getMappedPoints(),
						((Sticker) stickers.get(i)).getOriginalPoints());

				canvas.drawBitmap(((Sticker) stickers.get(i)).getBitmap(),
						((Sticker) stickers.get(i)).getDisplayMatrix(), null);

				// The focused sticker gets a border through its four mapped corners and icons
				// centered on three of them (scale at bottom-right, delete at top-left, mirror at
				// bottom-left), matching the hit squares.
				if (((Sticker) stickers.get(i)).isFocused()) {
					canvas.drawLine(
							((Sticker) stickers.get(i)).getMappedPoints()[0],
							((Sticker) stickers.get(i)).getMappedPoints()[1],
							((Sticker) stickers.get(i)).getMappedPoints()[2],
							((Sticker) stickers.get(i)).getMappedPoints()[3],
							focusPaint);
					canvas.drawLine(
							((Sticker) stickers.get(i)).getMappedPoints()[2],
							((Sticker) stickers.get(i)).getMappedPoints()[3],
							((Sticker) stickers.get(i)).getMappedPoints()[4],
							((Sticker) stickers.get(i)).getMappedPoints()[5],
							focusPaint);
					canvas.drawLine(
							((Sticker) stickers.get(i)).getMappedPoints()[4],
							((Sticker) stickers.get(i)).getMappedPoints()[5],
							((Sticker) stickers.get(i)).getMappedPoints()[6],
							((Sticker) stickers.get(i)).getMappedPoints()[7],
							focusPaint);
					canvas.drawLine(
							((Sticker) stickers.get(i)).getMappedPoints()[6],
							((Sticker) stickers.get(i)).getMappedPoints()[7],
							((Sticker) stickers.get(i)).getMappedPoints()[0],
							((Sticker) stickers.get(i)).getMappedPoints()[1],
							focusPaint);
					canvas.drawBitmap(shrinkBitmap,
							((Sticker) stickers.get(i)).getMappedPoints()[4]
									- shrinkWidth / 2.0F,
							((Sticker) stickers.get(i)).getMappedPoints()[5]
									- shrinkHeight / 2.0F, null);
					canvas.drawBitmap(deleteBitmap,
							((Sticker) stickers.get(i)).getMappedPoints()[0]
									- deleteWidth / 2.0F,
							((Sticker) stickers.get(i)).getMappedPoints()[1]
									- deleteHeight / 2.0F, null);
					canvas.drawBitmap(reversalBitmap,
							((Sticker) stickers.get(i)).getMappedPoints()[6]
									- reversalWidth / 2.0F,
							((Sticker) stickers.get(i)).getMappedPoints()[7]
									- reversalHeight / 2.0F, null);
				}
			}
		}
	}

	public void setWaterMark(Bitmap stickerBitmap) {
		Point point = GeometryUtil.getScreenSize(getContext());
		if (stickerBitmap != null) {
			// Both size arguments are the screen width, so the sticker starts horizontally
			// centered and (width minus height)/2 from the top; a null bitmap adds nothing but
			// still triggers a redraw.
			Sticker sticker = new Sticker(stickerBitmap, point.x, point.x);
			stickers.add(sticker);
			focusIndex = (stickers.size() - 1);
			setFocusSticker(focusIndex);
		}
		postInvalidate();
	}
}
