/*
 * Persists a Weibo access token as three private preference entries and rebuilds it later.
 * saveToken writes them with apply, which updates the in-memory preferences at once, so a
 * loadToken right after sees them. loadToken treats the access_token key as the sign that anything
 * was stored.
 */
package com.syvania.noface.wxapi;

import android.content.Context;
import android.content.SharedPreferences;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

/**
 * Keeps the Weibo token in SharedPreferences.
 */
public class TokenStore {
	private static final String PREFS_NAME = "weibo_token";

	public static void saveToken(Context context, Oauth2AccessToken token) {
		context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
				.putString("uid", token.getUid())
				.putString("access_token", token.getToken())
				.putLong("expires_time", token.getExpiresTime())
				.apply();
	}

	/**
	 * Returns null when no token has been stored.
	 */
	public static Oauth2AccessToken loadToken(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		// Only access_token is checked; a missing uid or expiry falls back to an empty string and
		// 0.
		if (!prefs.contains("access_token")) {
			return null;
		}
		Oauth2AccessToken token = new Oauth2AccessToken();
		token.setUid(prefs.getString("uid", ""));
		token.setToken(prefs.getString("access_token", ""));
		token.setExpiresTime(prefs.getLong("expires_time", 0));
		return token;
	}
}
