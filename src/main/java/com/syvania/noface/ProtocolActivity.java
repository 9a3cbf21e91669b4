/*
 * Shows the privacy agreement page bundled in the app's assets in a WebView, with a back button
 * that simply closes the screen. onStart and onStop report the screen to StatService like the
 * other screens do.
 */
package com.syvania.noface;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.tencent.stat.StatService;

/**
 * 隐私协议显示界面
 */
public class ProtocolActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protocol);

        WebView protocolWebView = (WebView) findViewById(R.id.webView);
        protocolWebView.loadUrl("file:///android_asset/protocol.html");
    }

    public void backBtnClick(View view) {
        finish();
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
