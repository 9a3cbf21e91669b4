/*
 * Receives a decoded bitmap; BitmapLoadTask passes null when decoding fails.
 */
package com.syvania.noface.util;

import android.graphics.Bitmap;

public interface BitmapCallback {
	void onBitmapLoaded(Bitmap bitmap);
}
