/*
 * Finishes the Weibo sign-on screen on each outcome: cancel and errors show a toast, while
 * completion stores the parsed token if its session is valid.
 */
package com.syvania.noface.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;
import com.syvania.noface.R;

class WeiboAuthCallback implements WeiboAuthListener {
	
	final WeiboAuthActivity activity;
	
	WeiboAuthCallback(WeiboAuthActivity weiboAuthActivity){
		this.activity = weiboAuthActivity;
	}
	
	@Override
	public void onCancel() {
		Toast.makeText(this.activity, R.string.cancel, Toast.LENGTH_LONG).show();
		this.activity.finish();
	}

	@Override
	public void onComplete(Bundle bundle) {
		Oauth2AccessToken token = Oauth2AccessToken
				.parseAccessToken(bundle);
		if (token.isSessionValid()) {						
			TokenStore.saveToken(this.activity.getApplicationContext(), token);
		}
		// RESULT_OK is set even when the token was invalid and not saved; the cancel and error
		// paths set no result, so the caller gets RESULT_CANCELED.
		this.activity.setResult(Activity.RESULT_OK, new Intent().setAction("ok"));
		this.activity.finish();
	}

	@Override
	public void onWeiboException(WeiboException e) {
		Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
		this.activity.finish();
	}
}
