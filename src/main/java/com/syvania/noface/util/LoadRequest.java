/*
 * Pairs a resource id with the ImageView awaiting it; ImageLoader pushes requests and LoaderThread
 * pops them.
 */
package com.syvania.noface.util;

import android.widget.ImageView;

class LoadRequest {
	final ImageLoader loader;
	public int resId;
    public ImageView view;

	public LoadRequest(ImageLoader imageLoader, int resId, ImageView imageView) {
		this.loader = imageLoader;
		this.resId = resId;
        this.view = imageView;
	}
}
