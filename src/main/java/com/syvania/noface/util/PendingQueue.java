/*
 * Holds pending LoadRequests on a Stack, so the newest is popped first. ImageLoader.display calls
 * cancel while holding the lock on requests.
 */
package com.syvania.noface.util;

import android.widget.ImageView;

import java.util.Stack;

class PendingQueue {
	final ImageLoader loader;
    Stack requests;

	PendingQueue(ImageLoader imageLoader) {
		this.loader = imageLoader;
        //the queue
        requests = new Stack();
    }
     
    //remove the pending request for this view
    public void cancel(ImageView view){
        // Scans from the oldest entry and removes only the first request for this view.
        for(int i=0; i<requests.size();i++) {
            if(((LoadRequest)requests.get(i)).view == view) {
                requests.remove(i);
                break;
            }
        }
    }
}
