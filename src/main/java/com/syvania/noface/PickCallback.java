/*
 * Receives the gallery pick's file path from ImagePicker and, just as the camera callback does,
 * opens the crop screen with a file Uri built from it; errors are ignored.
 */
package com.syvania.noface;

import android.net.Uri;

import com.syvania.noface.listener.ErrorListener;

import java.io.File;

/**
 * 相册回调
 */
class PickCallback implements ErrorListener {
    final MainActivity activity;

    PickCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String path) {
        File imageFile = new File(path);
        Uri uri = Uri.fromFile(imageFile);
        activity.openCrop(uri);
    }

    @Override
    public void onError(Exception ex) {
    }
}
