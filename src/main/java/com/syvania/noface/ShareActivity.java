/*
 * Shows the saved image and offers sharing to WeChat (chat or moments), QQ and Weibo, plus links
 * to the privacy page and back to the start. The file path from the intent Uri drives both the
 * success text and every share call. Weibo posts directly when a stored token is still valid.
 * Otherwise WeiboAuthActivity receives the path, logs in and then posts the share itself.
 */
package com.syvania.noface;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.tencent.stat.StatService;
import com.syvania.noface.wxapi.QqShare;
import com.syvania.noface.wxapi.TokenStore;
import com.syvania.noface.wxapi.WeChatShare;
import com.syvania.noface.wxapi.WeiboShare;

import java.io.File;

/**
 * 分享界面
 */
public class ShareActivity extends Activity {

    private ImageView photoView;
    private AQuery imageLoader;
    private String filePath;
    private TextView successText;
    private ImageView successIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        photoView = (ImageView) findViewById(R.id.photo);
        successText = (TextView) findViewById(R.id.success);
        successIcon = (ImageView) findViewById(R.id.img_success);
        // A Uri with no path gives null here, which shows the failed-save text and hides the
        // success icon.
        filePath = this.getIntent().getData().getPath();

        if (filePath != null) {
            successText.setText(this.getResources().getString(R.string.save_success));
        } else {
            successText.setText(this.getResources().getString(R.string.save_failed));
            successIcon.setVisibility(View.INVISIBLE);
        }

        imageLoader = new AQuery(this);
        AQuery builder = imageLoader.id(photoView);
        builder.image(new File(filePath), 0);
    }

    public void backBtnClick(View view) {
        finish();
    }

    public void mainBtnClick(View view) {
        setResult(RESULT_OK, new Intent().setAction("MAIN"));
        finish();
    }

    /**
     * 微信分享
     */
    public void wechatShareClick(View view) {
        WeChatShare share = new WeChatShare(this);
        // Passes false here and true in pyqShareClick; that flag is the only difference between
        // the two WeChat targets.
        share.shareImage(filePath, false);
    }

    /**
     * 朋友圈分享
     */
    public void pyqShareClick(View view) {
        WeChatShare share = new WeChatShare(this);
        share.shareImage(filePath, true);
    }

    /**
     * QQ分享
     */
    public void qqShareClick(View view) {
        QqShare qqShare = new QqShare(this);
        qqShare.shareImage(filePath);
    }

    /**
     * 打开隐私协议页面
     */
    public void protocolBtnClick(View view) {
        Intent intent = new Intent(this, ProtocolActivity.class);
        startActivity(intent);
    }

    /**
     * 微博分享
     */
    public void weiboShareClick(View view) {
        Oauth2AccessToken accessToken = TokenStore.loadToken(this);
        // An unexpired stored token skips the login step; the share text comes from the
        // shareslognsina string.
        if (accessToken != null && accessToken.isSessionValid()) {
            WeiboShare weiboShare = new WeiboShare(this);
            weiboShare.shareText(this.getResources().getString(R.string.shareslognsina), filePath);
        } else {
            Intent intent = new Intent(this, WeiboAuthActivity.class);
            // The path travels as the filepath extra, which WeiboAuthActivity keeps in its own
            // field for the post after login.
            intent.putExtra("filepath", filePath);
            startActivityForResult(intent, 3);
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
