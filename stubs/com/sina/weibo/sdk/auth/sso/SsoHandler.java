// Stand-in for the Weibo SDK: single sign-on through the Weibo app (com.sina.weibo), asked with an
// ordinary Intent for a result; the activity hands that result back to authorizeCallBack.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

public class SsoHandler {
	private static final int REQUEST_CODE = 3001;

	private final Activity activity;
	private final AuthInfo authInfo;
	private WeiboAuthListener listener;

	public SsoHandler(Activity activity, AuthInfo authInfo) {
		this.activity = activity;
		this.authInfo = authInfo;
	}

	public void authorize(WeiboAuthListener listener) {
		this.listener = listener;
		Intent intent = new Intent("com.sina.weibo.action.SSO").setPackage("com.sina.weibo")
				.putExtra("appKey", authInfo.getAppKey())
				.putExtra("packageName", activity.getPackageName());
		// There is no fallback here: without the Weibo app this throws, whereas the Weibo SDK's
		// authorize falls back to web authorization.
		activity.startActivityForResult(intent, REQUEST_CODE);
	}

	/**
	 * RESULT_OK carries the token's values, or an "error" extra; any other result is a cancel.
	 */
	public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
		if (requestCode != REQUEST_CODE) {
			return;
		}
		if (resultCode != Activity.RESULT_OK || data == null) {
			listener.onCancel();
		} else if (data.hasExtra("error")) {
			listener.onWeiboException(new WeiboException(data.getStringExtra("error")));
		} else {
			listener.onComplete(data.getExtras());
		}
	}
}
