/*
 * Runs on the main thread and sets the request's view to a bitmap decoded again through
 * ImageLoader.decodeResource.
 */
package com.syvania.noface.util;

class UiUpdater implements Runnable {

	private final LoadRequest request;
	final LoaderThread thread;

	UiUpdater(LoaderThread loaderThread, LoadRequest loadReq) {
		this.thread = loaderThread;
		this.request = loadReq;
	}

	public void run() {
		request.view.setImageBitmap(thread.loader.decodeResource(request.resId));
	}
}
