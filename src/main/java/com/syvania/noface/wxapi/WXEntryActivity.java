/*
 * Activity that receives WeChat's callback intent: onCreate hands the intent to the API, which
 * dispatches to onReq or onResp, and onResp closes the screen.
 */
package com.syvania.noface.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.sdk.openapi.BaseReq;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.stat.StatService;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	private IWXAPI api;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.api = WXAPIFactory.createWXAPI(this, "YOUR_APP_ID", false);
		// Must run after api is created; handleIntent calls back into this activity's onReq or
		// onResp.
		api.handleIntent(getIntent(), this);
	}
	@Override
	public void onReq(BaseReq req) {		
	}
	@Override
	public void onResp(BaseResp resp) {
		// every response, whatever its code, closes this screen
		switch (resp.errCode) {
        default : 
            break;
		}
		finish();
	}

	@Override
    public void onStart() {
        super.onStart();
        // Stats sessions follow onStart/onStop rather than onResume/onPause.
        StatService.onResume(this);
    }
	
	@Override
    public void onStop() {
        super.onStop();
        StatService.onPause(this);
    }

}
