/*
 * Launch screen that shows its layout and schedules SplashRedirect. onDestroy clears all of the
 * handler's callbacks and messages, so a splash that is already gone never opens the main screen
 * later.
 */
package com.syvania.noface;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.tencent.stat.StatService;

/**
 * 启动显示界面
 */
public class SplashActivity extends Activity {
    private final Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // When the launcher only brings an already running task to the front, the splash
            // closes at once rather than showing again. An exception while reading the flags is
            // ignored.
            if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
                finish();
                return;
            }
        } catch (Exception e) {
        }

        setContentView(R.layout.activity_splash);
        // SplashRedirect opens MainActivity after 2000 ms, unless the splash is closed first.
        handler.postDelayed(new SplashRedirect(this), 2000);
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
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
