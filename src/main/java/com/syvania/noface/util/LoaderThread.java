package com.syvania.noface.util;

import android.app.Activity;
import android.graphics.Bitmap;

class LoaderThread extends Thread {
	final ImageLoader loader;
    Activity activity;

	public LoaderThread(ImageLoader loader, Activity activity){
        this.loader = loader;
        this.activity = activity;
    }
     
    /**
     * Loops forever. Each pass pops the newest request, decodes it, caches it, and posts it to the
     * UI only if the view still wants that id.
     */
    @Override
    public void run() {
        while (true) {
            try {
                // get the loading request
                if (loader.requestQueue.requests.size() > 0) {
                    LoadRequest loadReq = null;
                    // pop the request
                    synchronized (loader.requestQueue.requests) {
                        loadReq = (LoadRequest) loader.requestQueue.requests.pop();
                    }
                    Bitmap bm = loader.decodeResource(loadReq.resId);
                    loader.memoryCache.put(loadReq.resId, bm);

                    // refresh picture
                    int tag = (Integer) loader.pendingIds.get(loadReq.view);
                    // If the view was rebound after this request was queued, it holds a different
                    // id. The result is then dropped, but it stays cached.
                    if (tag != 0 && tag == loadReq.resId) {
                        UiUpdater updater = new UiUpdater(this, loadReq);
                        activity.runOnUiThread(updater);
                    }
                }
                synchronized(loader.requestQueue.requests) {
                    // Checks and sleeps under the queue lock, so a request that display pushes
                    // in between is seen here, or its notifyAll wakes the wait.
                    if (loader.requestQueue.requests.size() == 0) {
                        loader.requestQueue.requests.wait();
                    }
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
