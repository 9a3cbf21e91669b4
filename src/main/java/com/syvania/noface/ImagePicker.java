/*
 * Starts the system camera or gallery for a result and routes that result back to a listener.
 * startCamera reserves a timestamped file in an album folder on external storage and stores its
 * path in the default shared preferences. handleResult later reads that path back, asks the media
 * scanner to index the file and reports it. pickImage uses request code 1002, and the picked path
 * is resolved from the returned intent. The host activity must forward onActivityResult to
 * handleResult.
 */
package com.syvania.noface;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;

import com.syvania.noface.listener.ErrorListener;
import com.syvania.noface.listener.TaskListener;
import com.syvania.noface.util.ImagePathResolver;
import com.syvania.noface.util.MediaScanner;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ImagePicker {
    public static final int CAPTURE_IMAGE_REQUEST_CODE = 1001;

    private Activity activity;

    /**
     * Folder under the external storage root where camera shots are written.
     */
    private String albumName = "ImagePicker"; // 拍照保存的相册名

    private TaskListener cameraListener;
    private ErrorListener pickListener;

    public ImagePicker(Activity activity) {
        this.activity = activity;
    }

    private String newImagePath() {
        SimpleDateFormat imageFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String imageFileName = imageFormat.format(new Date()) + ".jpg";
        String albumDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + albumName;
        File folder = new File(albumDir);
        // mkdir creates just this one folder level; the path is returned whether or not that
        // succeeds.
        if (!folder.exists()) {
            folder.mkdir();
        }

        return albumDir + "/" + imageFileName;
    }

    /**
     * Stored in preferences rather than a field, so the reserved path can still be read back if
     * this object or its activity is recreated while the camera app is in front.
     */
    private void savePath(String cameraPath) {
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putString("camera_path", cameraPath).apply();
    }

    private String loadSavedPath() {
        // Returns an empty string when no camera shot has ever been started.
        return PreferenceManager.getDefaultSharedPreferences(activity).getString("camera_path", "");
    }

    public void handleResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            try {
                switch(requestCode) {
                    case CAPTURE_IMAGE_REQUEST_CODE:
                        // 拍照回调
                        String imagePath = loadSavedPath();
                        MediaScanner.scanFile(activity, imagePath);

                        if (cameraListener != null) {
                            cameraListener.onSuccess(imagePath);
                        }
                        break;
                    // Gallery pick; this request code must match the one pickImage uses.
                    case 1002:
                        // 相册回调
                        if (pickListener != null) {
                            // The path is resolved only when a gallery listener is set; an
                            // exception from the resolver lands in the catch below.
                            String path = ImagePathResolver.getPathFromIntent(activity, data);
                            pickListener.onSuccess(path);
                        }
                        break;
                }
            } catch (Exception e) {
                // Both listeners get the error, whichever request failed, because either one may
                // still be set from an earlier call.
                if (cameraListener != null) {
                    cameraListener.onError(e);
                }

                if (pickListener != null) {
                    pickListener.onError(e);
                }
                e.printStackTrace();
            }

        } else {
            try {
                // Any cancelled result, from the camera or the gallery, sends the last reserved
                // camera path to the camera listener through onProgress. No photo may exist at
                // that path.
                if (resultCode == Activity.RESULT_CANCELED) {
                    if (cameraListener != null) {
                        cameraListener.onProgress(loadSavedPath());
                    }
                }
            } catch (Exception e) {
                if (cameraListener != null) {
                    cameraListener.onError(e);
                }

                if (pickListener != null) {
                    pickListener.onError(e);
                }
                e.printStackTrace();
            }
        }
    }


    public void startCamera(TaskListener taskListener) {
        cameraListener = taskListener;

        String imagePath = newImagePath();
        savePath(imagePath);

        final Intent captureIntent = new Intent();
        PackageManager packageManager = activity.getPackageManager();
        // Targets the stock camera package only when it is installed; otherwise any app that
        // handles ACTION_IMAGE_CAPTURE may answer.
        Intent launchIntent = packageManager.getLaunchIntentForPackage("com.android.camera");
        File file = new File(imagePath);

        if (launchIntent != null) {
            captureIntent.setPackage("com.android.camera");
        }

        captureIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        // EXTRA_OUTPUT asks the camera app to write the full image to the reserved file.
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        captureIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);

        activity.startActivityForResult(captureIntent, CAPTURE_IMAGE_REQUEST_CODE);
    }

    public void pickImage(ErrorListener errorListener) {
        pickListener = errorListener;
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        activity.startActivityForResult(intent, 1002);
    }
}
