// Stand-in for the QQ SDK: a share goes to the QQ app (com.tencent.mobileqq) as an ordinary
// Intent that carries the local image.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;

public class Tencent {
	private final String appId;

	private Tencent(String appId) {
		this.appId = appId;
	}

	public static Tencent createInstance(String appId, Context context) {
		return new Tencent(appId);
	}

	/**
	 * Hands the image named by "imageLocalUrl" to QQ; a missing file is reported through onError.
	 */
	public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
		String path = params.getString("imageLocalUrl");
		if (path == null || !new File(path).isFile()) {
			listener.onError(new UiError("image not found: " + path));
			return;
		}
		Intent intent = new Intent(Intent.ACTION_SEND).setPackage("com.tencent.mobileqq")
				.setType("image/*")
				.putExtra("appId", appId)
				.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
		activity.startActivity(intent);
		// onComplete fires with a null response as soon as the Intent is sent, whereas the QQ SDK
		// reports only after QQ returns its result.
		listener.onComplete(null);
	}
}
