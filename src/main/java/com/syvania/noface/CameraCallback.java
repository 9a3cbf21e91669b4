/*
 * Receives the camera result from ImagePicker, turns the saved photo's path into a file Uri and
 * passes it to MainActivity.openCrop, which opens the crop screen; onError and onProgress (a
 * cancelled shot) do nothing.
 */
package com.syvania.noface;

import android.net.Uri;

import com.syvania.noface.listener.TaskListener;

import java.io.File;

/**
 * 拍照的回调
 */
class CameraCallback implements TaskListener {
    final MainActivity activity;

    CameraCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Exception ex) {
    }

    @Override
    public void onSuccess(String path) {
        // 拍照回调
        File imageFile = new File(path);
        Uri uri = Uri.fromFile(imageFile);
        activity.openCrop(uri);
    }

    @Override
    public void onProgress(String path) {
    }
}
