/*
 * Common base for the share classes. It keeps the application context and only a weak reference to
 * the launching activity, and installs a toast callback by default. It also decodes images from
 * streams or local paths, bounded to two thirds of the screen size.
 */
package com.syvania.noface.wxapi;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.syvania.noface.util.ImageUtils;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;

public abstract class ShareBase{
	
	protected ShareCallback callback;
	protected final Context context;
	protected final WeakReference activityRef;
	
	public ShareBase(Activity activity){
		context = activity.getApplicationContext();
		activityRef = new WeakReference(activity);
		callback = new ToastShareCallback(this);
	}
	
	private int getThumbWidth(){
		// For example, a 1080-pixel-wide screen gives 1080 * 2 / 3f = 720.
		return (int)(context.getResources().getDisplayMetrics().widthPixels * 2 / 3f);
	}
	
	private int getThumbHeight(){
		return (int)(context.getResources().getDisplayMetrics().heightPixels * 2 / 3f);
	}
	
	protected Bitmap decodeStream(InputStream is) throws IOException {
		return ImageUtils.decodeStreamSampled(is, getThumbWidth(), getThumbHeight());
	}
	
	protected boolean isWebUrl(String path){
		return !TextUtils.isEmpty(path) && (path.startsWith("http") || path.startsWith("https"));
	}
	
	protected Bitmap decodeLocal(String path){
		return ImageUtils.decodeFileBounded(path, this.getThumbWidth(), this.getThumbHeight());
	}
	
}
