// Stand-in for the WeChat SDK: the API handle that WXAPIFactory creates.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

public interface IWXAPI {
	boolean registerApp(String appId);

	/**
	 * Hands the request to WeChat.
	 */
	boolean sendReq(BaseReq req);

	/**
	 * Reads WeChat's answer from the intent and passes it to the handler's onResp.
	 */
	boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
