/*
 * A PopupWindow that only passes its content view, width and height to the PopupWindow
 * constructor.
 */
package com.syvania.noface.view;

import android.view.View;
import android.widget.PopupWindow;

public class ContentPopupWindow extends PopupWindow {

	public ContentPopupWindow(View contentView, int width, int height) {
		super(contentView, width, height);
	}

}
