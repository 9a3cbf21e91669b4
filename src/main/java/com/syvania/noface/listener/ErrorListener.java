/*
 * Callback pair: a target string on success, or an exception.
 */
package com.syvania.noface.listener;

public interface ErrorListener {
	void onSuccess(String target);
	void onError(Exception e);
}
