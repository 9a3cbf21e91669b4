package com.syvania.noface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;
    private ShadowActivity shadow;

    /**
     * The device's media store: it answers a query with one row whose DATA column is a fixed path.
     * Android turns the camera's file URI into a media URI through a scan call, which it records.
     */
    public static class GalleryProvider extends ContentProvider {
        /**
         * Static so the test can read it after the activity's call; it holds the arg of the latest
         * call and is not reset in setUp.
         */
        static String scannedPath;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Columns follow the caller's projection while the row holds one value, so a query
            // must project exactly one column, such as DATA, or addRow throws.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[] {"/sdcard/DCIM/picked.jpg"});
            return cursor;
        }

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            // Keeping the arg lets cameraPhotoIsScannedAndCropped learn which file the camera was
            // told to write.
            scannedPath = arg;
            Bundle out = new Bundle();
            // The scan answer is a media content URI under EXTRA_STREAM, whatever path was passed.
            out.putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://media/external/images/media/1"));
            return out;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() {
        // Every query or call to the media authority now reaches GalleryProvider, including the
        // scan call and the pick resolution.
        Robolectric.setupContentProvider(GalleryProvider.class, "media");
        // Static fields can outlive a test, so clearing them first lets
        // mainScreenCreatesTheShareApis prove the activity itself builds both clients.
        NofaceApp.wxApi = null;
        NofaceApp.tencent = null;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadow = shadowOf(activity);
    }

    @Test
    public void mainScreenCreatesTheShareApis() {
        assertNotNull(NofaceApp.wxApi);
        assertNotNull(NofaceApp.tencent);
    }

    @Test
    public void cameraPhotoIsScannedAndCropped() {
        TestViews.click(activity, R.string.camera);
        Intent camera = shadow.getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        assertNotNull(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        File photo = new File(GalleryProvider.scannedPath);
        assertEquals(new File(Environment.getExternalStorageDirectory(), "ImagePicker"), photo.getParentFile());

        // Null data is passed, so the activity has to use the file it chose for EXTRA_OUTPUT, not
        // the result intent.
        shadow.receiveResult(camera, Activity.RESULT_OK, null);

        // The first broadcast the app sent must be the scan of that very photo.
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(photo), scan.getData());
        Intent crop = shadow.getNextStartedActivity();
        assertEquals(CropActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals(Uri.fromFile(photo), crop.getData());
    }

    @Test
    public void cancelledCameraDoesNothing() {
        TestViews.click(activity, R.string.camera);
        Intent camera = shadow.getNextStartedActivity();

        shadow.receiveResult(camera, Activity.RESULT_CANCELED, null);

        // Null means no activity at all was started after the cancel.
        assertNull(shadow.getNextStartedActivity());
    }

    @Test
    public void galleryPickIsResolvedAndCropped() {
        TestViews.click(activity, R.string.album);
        Intent pick = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());

        // The fake provider answers every query with the same row, so the crop target is
        // /sdcard/DCIM/picked.jpg whatever id is passed.
        shadow.receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));

        Intent crop = shadow.getNextStartedActivity();
        assertEquals(CropActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals(Uri.fromFile(new File("/sdcard/DCIM/picked.jpg")), crop.getData());
    }

    @Test
    public void galleryBackupPictureIsNotCropped() {
        TestViews.click(activity, R.string.album);
        Intent pick = shadow.getNextStartedActivity();

        // No provider is registered for this authority, and the screen must drop the pick without
        // starting the crop screen.
        shadow.receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://com.sec.android.gallery3d.provider/picasa/item/1")));

        assertNull(shadow.getNextStartedActivity());
    }
}
