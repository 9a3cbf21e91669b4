/*
 * Runnable posted by SplashActivity. It builds the intent with the application as context but
 * starts it from the splash activity, then finishes the splash so that back does not return to it.
 */
package com.syvania.noface;

import android.content.Intent;

/**
 * 一定时间后跳转到主界面
 */
class SplashRedirect implements Runnable {
    final SplashActivity splashActivity;

    SplashRedirect(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(splashActivity.getApplication(), MainActivity.class);
        splashActivity.startActivity(intent);
        splashActivity.finish();
    }
}
