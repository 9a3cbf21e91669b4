package com.syvania.noface.util;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.HashMap;

/**
 * Maps resource ids to SoftReference. get returns null when the id is absent or the bitmap was
 * collected.
 */
public class BitmapCache {
	private HashMap cache = new HashMap();
	public Bitmap get(int resId) {
		return cache.get(resId) == null ? null : (Bitmap) ((SoftReference) cache.get(resId)).get();
	}

	public void put(int resId, Bitmap bmp) {
		cache.put(resId,new SoftReference(bmp));
	}
}
