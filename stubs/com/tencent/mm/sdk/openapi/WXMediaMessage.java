// Stand-in for the WeChat SDK: the message body, with the thumbnail kept as JPEG bytes.
package com.tencent.mm.sdk.openapi;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class WXMediaMessage {
	public WXImageObject mediaObject;
	public byte[] thumbData;

	public void setThumbImage(Bitmap bitmap) {
		thumbData = toJpeg(bitmap);
	}

	static byte[] toJpeg(Bitmap bitmap) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
		return out.toByteArray();
	}
}
