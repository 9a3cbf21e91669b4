/*
 * Screen that runs Weibo single sign-on. onCreate builds the auth info and starts authorization
 * with a WeiboAuthCallback. The result of the sign-on activity comes back through onActivityResult
 * and is forwarded to the handler.
 */
package com.syvania.noface.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.stat.StatService;

public class WeiboAuthActivity extends Activity {

	private AuthInfo authInfo;

	private SsoHandler ssoHandler;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Skips forwarding when no handler has been created.
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// This key, redirect URL and scope list match the ones WeiboShare uses for its own auth
		// info.
		authInfo = new AuthInfo(this, "YOUR_WEIBO_APP_KEY",
				"https://api.weibo.com/oauth2/default.html",
				"email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");

		ssoHandler = new SsoHandler(this, authInfo);
		ssoHandler.authorize(new WeiboAuthCallback(this));
	}

	@Override
	public void onStart() {
		super.onStart();
		StatService.onResume(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		StatService.onPause(this);
	}

}
