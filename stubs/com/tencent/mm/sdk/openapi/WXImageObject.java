// Stand-in for the WeChat SDK: the image to share, kept as JPEG bytes so the caller may recycle
// the bitmap.
package com.tencent.mm.sdk.openapi;

import android.graphics.Bitmap;

public class WXImageObject {
	public byte[] imageData;

	public WXImageObject(Bitmap bitmap) {
		imageData = WXMediaMessage.toJpeg(bitmap);
	}
}
