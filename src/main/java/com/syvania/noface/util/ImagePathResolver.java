package com.syvania.noface.util;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore.MediaColumns;
import android.util.Log;

public class ImagePathResolver {
	private static final String TAG = ImagePathResolver.class.getSimpleName();

	/**
	 * Returns the DATA column of the first row the intent's URI resolves to, or null when there is
	 * no URI or no row, or when the URI text, past its first 10 characters, begins with the gallery
	 * package name checked below.
	 */
	public static String getPathFromIntent(Context context,Intent intent){
		String imagePath = null;
        Uri data = intent.getData();
        if(data!=null) {
        	String uriText = data.toString();
			String withoutScheme = uriText.substring(10, uriText.length());
			if(withoutScheme.startsWith("com.sec.android.gallery3d")){
				Log.e(TAG, "It's auto backup pic path:" + data.toString());
				return imagePath;
			}
        } else {
        	return imagePath;
        }

	String[] filePathColumn = { MediaColumns.DATA };
	Cursor cursor = context.getContentResolver().query(data,  
	filePathColumn, null, null, null);
	if (cursor == null) {
		return imagePath;
	}
	try {
		if (cursor.moveToFirst()) {
			// Link to the image  
			int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
			imagePath = cursor.getString(columnIndex);
		}
	} finally {
		cursor.close();
	}
	return imagePath;
	}

}
