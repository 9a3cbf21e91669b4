/*
 * Builds a single popup window from a PopupConfig and keeps it in a static field, so any earlier
 * popup is dismissed before a new one is made. showPopup only configures the window and returns
 * it; no show call is made here.
 */
package com.syvania.noface.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;

import com.syvania.noface.view.ContentPopupWindow;
import com.syvania.noface.view.PopupConfig;

public class PopupHelper {
	private static ContentPopupWindow popupWindow = null;

	@SuppressLint("NewApi")
	public static ContentPopupWindow showPopup(Context context,
			PopupConfig config) {
		dismissPopup();
		View view = null;
		// A supplied content view takes precedence; layoutId is inflated only when contentView is
		// null.
		if (config.getContentView() == null) {
			LayoutInflater inflater = LayoutInflater.from(context);
			view = inflater.inflate(config.getLayoutId(), null);
		} else {
			view = config.getContentView();
		}
		view.setOnTouchListener(config.getOnTouchListener());
		// An alpha of exactly 0 is treated as unset, leaving the view's own alpha unchanged.
		if (0.0f != config.getAlpha()) {
			view.setAlpha(config.getAlpha());
		}
		popupWindow = new ContentPopupWindow(view, config.getWidth(),
				config.getHeight());
		ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
		popupWindow.setBackgroundDrawable(dw);
		popupWindow.setAnimationStyle(config.getAnimationStyle());
		popupWindow.setOutsideTouchable(config.isOutsideTouchable());
		popupWindow.setFocusable(true);
		popupWindow.setOnDismissListener(config.getOnDismissListener());
		popupWindow.update();
		return popupWindow;
	}

	/**
	 * 取消显示popup。
	 */
	public static void dismissPopup() {
		// The reference is cleared only when the popup was showing; a window that is not showing
		// stays referenced.
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
			popupWindow = null;
		}
	}
}
