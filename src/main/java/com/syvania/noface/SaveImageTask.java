/*
 * Saves the composed sticker bitmap off the main thread to a file named by the current time in the
 * app's image folder. It then registers the file with the media store and scanner, and opens
 * ShareActivity for it with request code 1, so that PhotoActivity receives the result.
 * onPostExecute only checks the returned path, which stays null if the save failed before
 * ImageUtils returned.
 */
package com.syvania.noface;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;

import com.syvania.noface.util.ImageUtils;
import com.syvania.noface.util.MediaScanner;
import com.syvania.noface.util.StorageDirs;
import com.syvania.noface.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 异步保存图片并跳转到分享界面
 */
class SaveImageTask extends AsyncTask<Bitmap, Void, String> {
    Bitmap bitmap;
    final PhotoActivity photoActivity;

    public SaveImageTask(PhotoActivity photoActivity, Context context) {
        super();
        this.photoActivity = photoActivity;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    protected String saveBitmap(Bitmap... params) {
        String filePath = null;

        try {
            bitmap = params[0];
            SimpleDateFormat imageFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
            String imageFileName = imageFormat.format(new Date()) + ".jpg";
            filePath = ImageUtils.saveBitmap(photoActivity, StorageDirs.getInstance().getImageDir() + "/" +
                    imageFileName, false, bitmap);
            // Recycled as soon as the file is written, so the caller must not draw this bitmap
            // again; later steps use only the path.
            bitmap.recycle();

            // 通知图片库更新
            MediaStore.Images.Media.insertImage(photoActivity.getContentResolver(), filePath, "", "");
            // insertImage adds a copy to the media store. The scan asks the scanner to index the
            // saved file itself.
            MediaScanner.scanFile(photoActivity, filePath);

            Intent intent = new Intent(photoActivity, ShareActivity.class);
            // Parsing a plain path gives a Uri whose getPath() returns that same path, which is
            // how ShareActivity reads it.
            intent.setData(Uri.parse(filePath));
            photoActivity.startActivityForResult(intent, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return filePath;
    }

    protected void handleSavedPath(String path) {
        super.onPostExecute(path);

        if (StringUtils.isBlank(path)) {
            return;
        }
    }

    @Override
    protected String doInBackground(Bitmap... params) {
        return saveBitmap(params);
    }

    @Override
    protected void onPostExecute(String result) {
        handleSavedPath(result);
    }
}
