/*
 * Hands out one shared instance that builds the image folder path and creates folders on request.
 */
package com.syvania.noface.util;

import android.os.Environment;

import java.io.File;

/**
 * Folders on external storage that the app writes to.
 */
public class StorageDirs {
	private static final StorageDirs instance = new StorageDirs();

	public static StorageDirs getInstance() {
		return instance;
	}

	/**
	 * 保存图片的相册目录
	 */
	public String getImageDir() {
		// Recomputed on every call, so it follows the current external storage root.
		return Environment.getExternalStorageDirectory().getAbsolutePath() + "/Noface";
	}

	public void createDirs(File dir) {
		dir.mkdirs();
	}
}
