// Stand-in for Tencent's stats SDK: analytics only, nothing that the app reads, so every call is
// a no-op.
package com.tencent.stat;

import android.content.Context;

public class StatService {
	public static boolean startStatService(Context context, String appKey, String sdkVersion) {
		return true;
	}

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}
}
