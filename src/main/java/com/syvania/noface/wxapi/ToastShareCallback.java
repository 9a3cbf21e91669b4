/*
 * Default share callback that reports each outcome as a short toast, using the base's application
 * context so no activity is needed.
 */
package com.syvania.noface.wxapi;

import android.util.Log;
import android.widget.Toast;

import com.syvania.noface.R;

public class ToastShareCallback implements ShareCallback{

	final ShareBase base;
	
	public ToastShareCallback(ShareBase base){
		this.base = base;
	}
	
	@Override
	public void onSuccess() {		
		Toast.makeText(base.context, R.string.share_success, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onFailure(String message) {		
		// Only the log keeps the failure detail; the toast shows a fixed message.
		Log.d("ShareUtil", "Error on share: " + message);
		Toast.makeText(base.context, R.string.share_error, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onCancel() {
		Toast.makeText(base.context, R.string.share_cancel, Toast.LENGTH_SHORT).show();
	}

}
