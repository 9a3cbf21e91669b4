/*
 * Runs when PhotoActivity's image finishes loading. It shows the bitmap in the sticker view, then
 * reads the view's drawable back and prints that bitmap's width and height to standard output.
 */
package com.syvania.noface;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.syvania.noface.util.BitmapCallback;

/**
 * 图片从异步加载成功后的回调
 */
class PhotoBitmapCallback implements BitmapCallback {
    final PhotoActivity activity;

    PhotoBitmapCallback(PhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBitmapLoaded(Bitmap loadedBitmap) {
        activity.stickerView.setImageBitmap(loadedBitmap);

        Drawable drawable = activity.stickerView.getDrawable();
        // The cast expects the view to hold a BitmapDrawable after setImageBitmap.
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        System.out.println("width = " + width + " ================ height = " + height);
    }
}
