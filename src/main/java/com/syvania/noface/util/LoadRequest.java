package com.syvania.noface.util;

import android.widget.ImageView;

/**
 * One queued load: which resource goes into which ImageView.
 */
class LoadRequest {
	final ImageLoader loader;
	public int resId;
    public ImageView view;

	public LoadRequest(ImageLoader imageLoader, int RessId, ImageView imageView) {
		this.loader = imageLoader;
		this.resId = RessId;
        this.view = imageView;
	}
}
