/*
 * Adapts the QQ SDK's UI listener onto the share's callback: cancel, complete and error each map
 * to one callback method, and the error's message is passed on.
 */
package com.syvania.noface.wxapi;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

class QqShareListener implements IUiListener{

	final QqShare share;
	
	QqShareListener(QqShare share){
		this.share = share;
	}
	
	@Override
	public void onCancel() {
		share.callback.onCancel();
	}

	@Override
	public void onComplete(Object response) {
		share.callback.onSuccess();
	}

	@Override
	public void onError(UiError error) {
		share.callback.onFailure(error.errorMessage);
	}
	
	
}
