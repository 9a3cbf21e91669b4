/*
 * Has no layout of its own and sits between ShareActivity and a Weibo post. It reads the image
 * path from the filepath extra and starts Weibo single sign-on with the app key, redirect URL and
 * the listed scopes. The outcome goes to WeiboAuthCallback, which posts the share and closes this
 * screen.
 */
package com.syvania.noface;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.stat.StatService;

/**
 * 微博认证界面
 */
public class WeiboAuthActivity extends Activity {
    private SsoHandler ssoHandler;
    private AuthInfo authInfo;
    String filePath; // 需要分享的图片路径

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        filePath = this.getIntent().getStringExtra("filepath");
        authInfo = new AuthInfo(this, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html",
                "email,direct_messages_read,direct_messages_write," +
                "friendships_groups_read,friendships_groups_write,statuses_to_me_read," +
                "follow_app_official_microblog," + "invitation_write");
        ssoHandler = new SsoHandler(this, authInfo);
        ssoHandler.authorize(new WeiboAuthCallback(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // SSO 授权回调
        if (ssoHandler != null) {
            // The single sign-on flow returns through this activity's result, so the handler has
            // to receive it before WeiboAuthCallback can be called.
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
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
