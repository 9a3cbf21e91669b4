/*
 * Finishes the Weibo login started by WeiboAuthActivity. On success it parses the token into
 * NofaceApp.weiboToken, stores it only when the session is valid, marks the result OK and posts
 * the share text with the image path. On cancel or error it shows a toast instead. Each of the
 * three callbacks ends by finishing the activity.
 */
package com.syvania.noface;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;
import com.syvania.noface.wxapi.TokenStore;
import com.syvania.noface.wxapi.WeiboShare;

class WeiboAuthCallback implements WeiboAuthListener {
    final WeiboAuthActivity activity;

    WeiboAuthCallback(WeiboAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Bundle values) {
        // 从 Bundle 中解析 Token
        NofaceApp.weiboToken = Oauth2AccessToken.parseAccessToken(values);
        if (NofaceApp.weiboToken.isSessionValid()) {
            // 保存 Token
            TokenStore.saveToken(activity.getApplicationContext(), NofaceApp.weiboToken);
        }
        // The OK result and the share attempt happen even when the parsed token is not valid.
        activity.setResult(Activity.RESULT_OK, new Intent().setAction("ok"));

        // 分享到微博
        WeiboShare weiboShare = new WeiboShare(activity);
        weiboShare.shareText(activity.getResources().getString(R.string.shareslognsina), activity.filePath);

        activity.finish();
    }

    @Override
    public void onCancel() {
        Toast.makeText(activity, R.string.cancel, Toast.LENGTH_LONG).show();
        activity.finish();
    }

    @Override
    public void onWeiboException(WeiboException e) {
        Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();

        activity.finish();
    }
}
