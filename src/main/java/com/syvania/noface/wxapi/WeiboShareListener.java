/*
 * Handles the auth outcome of a Weibo share request: completion saves the parsed token, an
 * exception shows a toast over the share's activity, and cancel does nothing.
 */
package com.syvania.noface.wxapi;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

class WeiboShareListener implements WeiboAuthListener {
	
	final WeiboShare share;
	
	WeiboShareListener(WeiboShare share){
		this.share = share;
	}
	
	@Override
	public void onCancel() {
	}

	@Override
	public void onComplete(Bundle values) {
		// 从 Bundle 中解析 Token
		Oauth2AccessToken newToken = Oauth2AccessToken.parseAccessToken(values);
		
		//更新
		TokenStore
				.saveToken(this.share.context, newToken);

	}

	@Override
	public void onWeiboException(WeiboException e) {
		Toast.makeText((Context) this.share.activityRef.get(), e.toString(), Toast.LENGTH_LONG).show();
	}
}
