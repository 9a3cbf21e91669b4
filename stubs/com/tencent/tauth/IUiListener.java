// Stand-in for the QQ SDK: the outcome of a call to QQ.
package com.tencent.tauth;

public interface IUiListener {
	void onComplete(Object response);

	void onError(UiError error);

	void onCancel();
}
