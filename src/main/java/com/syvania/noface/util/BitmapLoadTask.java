/*
 * Decodes one image from a URI off the main thread and passes the result, or null on any failure,
 * to a BitmapCallback on the main thread.
 */
package com.syvania.noface.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;

import java.io.InputStream;
import java.net.URL;

class BitmapLoadTask extends AsyncTask<Void, Void, Bitmap> {
	private final Uri uri;
	private final Context context;

	private BitmapCallback callback;

	public BitmapLoadTask(Context context, Uri uri, BitmapCallback callback) {
		this.uri = uri;
		this.context = context;
		this.callback = callback;
	}

	@Override
	protected Bitmap doInBackground(Void... params) {
		InputStream inputStream = null;
		Bitmap bitmap = null;
		try {
			// Http and https URIs are fetched through URL; other schemes such as content and file
			// go through the content resolver. A URI without a scheme throws here, and the catch
			// turns that into a null bitmap.
			if( uri.getScheme().startsWith("http") || uri.getScheme().startsWith("https") ) {
				inputStream = new URL(uri.toString()).openStream();
			}else {
				inputStream = context.getContentResolver().openInputStream(uri);
			}
			bitmap = BitmapFactory.decodeStream(inputStream);
		} catch (Exception e) {
			e.printStackTrace();
		}finally {
			IoUtils.closeQuietly(inputStream);
		}
		return bitmap;
	}

	protected void deliverResult(Bitmap data) {
		super.onPostExecute(data);
		callback.onBitmapLoaded(data);
	}

	@Override
	protected void onPostExecute(Bitmap result) {
		deliverResult(result);
	}
	
}
