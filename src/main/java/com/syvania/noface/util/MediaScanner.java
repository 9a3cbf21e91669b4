package com.syvania.noface.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class MediaScanner {
	/**
	 * Asks the media scanner to index the file, so it shows up in the gallery.
	 */
	public static void scanFile(Context context, String path) {
		context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
				Uri.parse("file://" + path)));
	}
}
