package com.syvania.noface.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Loads drawables on one background thread, caches them softly, and posts results to the
 * Activity's UI thread.
 */
public class ImageLoader {
	
    /**
     * Maps each ImageView to the latest resId requested for it, so a late result for a recycled
     * view is not shown.
     */
    Map pendingIds = Collections.synchronizedMap(new HashMap());
     
    BitmapCache memoryCache;
     
    PendingQueue requestQueue;
     
    private LoaderThread loaderThread;
    private Activity activity;
     
    public ImageLoader(Activity activity){
        this.activity = activity;
        memoryCache = new BitmapCache();
        requestQueue = new PendingQueue(this);
        loaderThread = new LoaderThread(this, activity);
        loaderThread.setPriority(Thread.NORM_PRIORITY);
    }
    
    public Bitmap decodeResource(int resId) {
    	BitmapFactory.Options options = new BitmapFactory.Options();
    	// RGB_565 uses 2 bytes per pixel, against 4 for ARGB_8888.
    	options.inPreferredConfig = Bitmap.Config.RGB_565; // 实现默认RGB_8888的一半;
    	options.inPurgeable = true;
    	options.inJustDecodeBounds = false;
        //宽高设为原来的四分之一
    	options.inSampleSize = 4;
        
        InputStream is = activity.getResources().openRawResource(resId);
        try {
            return BitmapFactory.decodeStream(is,null,options);
        } finally {
            IoUtils.closeQuietly(is);
        }
    }
         
    public void display(int resId, ImageView imageView){
        //store the picture corresponding to ImageView
    	pendingIds.put(imageView, resId);
        Bitmap bitmap = memoryCache.get(resId);
        if(bitmap != null){
            //already loaded someware, display it immediately
            imageView.setImageBitmap(bitmap);
        }
        else{
            //haven't picture in memory
            // Cancels, pushes and notifies under the same lock the loader pops and waits on, so
            // notifyAll is legal and the wakeup is not lost. The stack serves the newest request
            // first.
            synchronized(requestQueue.requests){
                //cancel repeat load
                requestQueue.cancel(imageView);
                 
                // notify thread to load one picture
                requestQueue.requests.push(new LoadRequest(this, resId, imageView));
                requestQueue.requests.notifyAll();
            }
        }
         
        //if the working thread have not yet started.
        if(loaderThread.getState() == Thread.State.NEW){
            // The thread starts lazily on the first display call and is never stopped here.
            loaderThread.start();
        }
    }

}
