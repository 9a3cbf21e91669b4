package com.syvania.noface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.androidquery.util.AQUtility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropActivityTest {

    private CropActivity openCrop() throws Exception {
        File photo = TestViews.writeJpeg(
                new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.jpg"), 400, 300);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CropActivity.class)
                .setData(Uri.fromFile(photo));
        return Robolectric.buildActivity(CropActivity.class, intent).setup().visible().get();
    }

    @Test
    public void nextWritesTheCropAndOpensPhotoScreen() throws Exception {
        CropActivity activity = openCrop();
        TestViews.click(activity, R.string.crop_1_1);

        TestViews.click(activity, R.string.next);

        File cropped = new File(AQUtility.getCacheDir(activity), "croppedcache");
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(cropped.getPath(), options);
        assertEquals("image/jpeg", options.outMimeType);
        assertEquals(options.outWidth, options.outHeight);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Uri.fromFile(cropped), next.getData());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backClosesTheScreen() throws Exception {
        CropActivity activity = openCrop();
        TestViews.click(activity, R.string.back);
        assertTrue(activity.isFinishing());
    }
}
