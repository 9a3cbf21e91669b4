/*
 * Holds process-wide state in static fields: the share SDK handles and the Weibo token that other
 * screens set, the splash URL, the main thread id and a main-thread Handler. onCreate runs before
 * any activity. It records this instance and the main-thread values, then loads the splash URL
 * from the private user_info preferences. loadSplashUrl depends on getInstance, so it can only run
 * after onCreate has set the instance.
 */
package com.syvania.noface;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.DisplayMetrics;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.tauth.Tencent;

/**
 * 应用级别的只需初始化一次的数据处理
 */
public class NofaceApp extends Application {
    // 微信appid
    public static String wxAppId = "YOUR_WECHAT_APP_ID";

    // 微博分享的token
    public static Oauth2AccessToken weiboToken;

    // 微信分享的sdk接口
    public static IWXAPI wxApi;

    // QQ分享接口
    public static Tencent tencent;

    // 缓存的开屏界面url
    public static String splashUrl = "";

    private static NofaceApp instance;
    public static int mainThreadId;
    public static Handler mainHandler;
    private DisplayMetrics displayMetrics = null;

    public static NofaceApp getInstance() {
        return instance;
    }

    /**
     * 获取缓存的开屏界面url
     */
    public static void loadSplashUrl() {
        SharedPreferences sharedPref = NofaceApp.getInstance().getSharedPreferences("user_info",
                Context.MODE_PRIVATE);
        try {
            splashUrl = sharedPref.getString("splashurl", "");
        } catch (Exception e) {
            splashUrl = "";
        }
    }

    public int dpToPx(final float dp) {
        // Adding 0.5 before the cast rounds positive values to the nearest pixel. For example, 3
        // dp at density 1.5 is 4.5, plus 0.5 gives 5.
        return (int) (dp * getDensity() + 0.5f);
    }

    public void setDisplayMetrics(final DisplayMetrics displayMetrics) {
        this.displayMetrics = displayMetrics;
    }

    public float getDensity() {
        // Metrics are read from resources on first use, unless setDisplayMetrics supplied them
        // earlier.
        if (displayMetrics == null) {
            setDisplayMetrics(getResources().getDisplayMetrics());
        }
        return displayMetrics.density;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mainThreadId = android.os.Process.myTid();
        mainHandler = new Handler();

        NofaceApp.loadSplashUrl();
    }
}
