/*
 * Holds the settings PopupHelper.showPopup reads to build a popup: content view or layout
 * resource, size, animation style, outside-touch behaviour, alpha, and touch and dismiss
 * listeners. Fields not set keep Java defaults, so alpha starts at 0 and contentView at null,
 * which showPopup reads as "use layoutId".
 */
package com.syvania.noface.view;

import android.view.View;
import android.widget.PopupWindow;

public class PopupConfig {
	private View contentView;
	private int layoutId;
	private int width;
	private int height;
	private int animationStyle;
	private int xOffset;
	private int yOffset;
	private boolean outsideTouchable;
	private PopupWindow.OnDismissListener onDismissListener;
	/**
	 * Zero means leave the content view's alpha as it is.
	 */
	private float alpha;
	private View.OnTouchListener onTouchListener;

	public int getXOffset() {
		return xOffset;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public void setOnTouchListener(View.OnTouchListener onTouchListener) {
		this.onTouchListener = onTouchListener;
	}

	public void setOutsideTouchable(boolean outsideTouchable) {
		this.outsideTouchable = outsideTouchable;
	}

	public int getYOffset() {
		return yOffset;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public int getWidth() {
		return width;
	}

	public void setLayoutId(int layoutId) {
		this.layoutId = layoutId;
	}

	public int getHeight() {
		return height;
	}

	public int getAnimationStyle() {
		return animationStyle;
	}

	public int getLayoutId() {
		return layoutId;
	}

	public boolean isOutsideTouchable() {
		return outsideTouchable;
	}

	public View getContentView() {
		return contentView;
	}

	public PopupWindow.OnDismissListener getOnDismissListener() {
		return onDismissListener;
	}

	public float getAlpha() {
		return alpha;
	}

	public View.OnTouchListener getOnTouchListener() {
		return onTouchListener;
	}
}
