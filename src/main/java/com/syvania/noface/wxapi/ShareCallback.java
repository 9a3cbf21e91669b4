/*
 * Outcome hooks a share reports: success, failure with a message, or cancel.
 */
package com.syvania.noface.wxapi;

public interface ShareCallback {

	void onSuccess();
	void onFailure(String message);
	void onCancel();
	
}
