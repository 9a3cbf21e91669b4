// Stand-in for the Weibo SDK: a share goes to the Weibo app (com.sina.weibo) as an ordinary
// Intent that carries the text, the image's bytes and the token.
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

public class WeiboShareSDK {
	public static IWeiboShareAPI createWeiboAPI(Context context, final String appKey) {
		return new IWeiboShareAPI() {
			@Override
			public boolean registerApp() {
				return true;
			}

			// authInfo and listener are unused here, so a returned token never reaches the
			// listener, as the interface's contract says it should.
			@Override
			public boolean sendRequest(Activity activity, SendMultiMessageToWeiboRequest request,
					AuthInfo authInfo, String token, WeiboAuthListener listener) {
				WeiboMultiMessage message = request.multiMessage;
				Intent intent = new Intent(Intent.ACTION_SEND).setPackage("com.sina.weibo")
						.putExtra("appKey", appKey)
						.putExtra("transaction", request.transaction)
						.putExtra("token", token);
				if (message.textObject != null) {
					intent.putExtra(Intent.EXTRA_TEXT, message.textObject.text);
				}
				if (message.imageObject != null) {
					intent.putExtra("imageData", message.imageObject.imageData);
				}
				activity.startActivity(intent);
				return true;
			}
		};
	}
}
