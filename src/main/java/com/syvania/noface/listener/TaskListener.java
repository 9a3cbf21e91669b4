/*
 * Callbacks for a task: progress text, a success value, or an exception.
 */
package com.syvania.noface.listener;

public interface TaskListener {
	void onProgress(String value);
	void onSuccess(String value);
	void onError(Exception e);
}
