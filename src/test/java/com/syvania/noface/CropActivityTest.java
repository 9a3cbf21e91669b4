/*
 * Drives the crop screen under Robolectric with native graphics, feeding it a gray JPEG through
 * the intent's data URI. The tests check three outcomes: choosing 1:1 and pressing next writes a
 * square JPEG to the AQuery cache file croppedcache and starts the photo screen on it; a file that
 * is not an image finishes the screen at once; back finishes it.
 */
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropActivityTest {

    /**
     * Puts the file URI in the intent data and runs the activity through setup, so it is created,
     * started, resumed and laid out with real sizes.
     */
    private ActivityController<CropActivity> openCrop(File photo) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CropActivity.class)
                .setData(Uri.fromFile(photo));
        return Robolectric.buildActivity(CropActivity.class, intent).setup().visible();
    }

    private CropActivity openCrop() throws Exception {
        return openCrop(photo()).get();
    }

    private File photo() throws Exception {
        // Rewritten on each call into the app's files folder; 400 by 300 is not square, so a
        // square result can only come from the crop.
        return TestViews.writeJpeg(
                new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.jpg"), 400, 300);
    }

    @Test
    public void nextWritesTheCropAndOpensPhotoScreen() throws Exception {
        ActivityController<CropActivity> controller = openCrop(photo());
        // Leaving the screen and coming back keeps the image to crop.
        controller.pause().stop().restart().start().resume();
        CropActivity activity = controller.get();
        TestViews.click(activity, R.string.crop_1_1);

        TestViews.click(activity, R.string.next);

        File cropped = new File(AQUtility.getCacheDir(activity), "croppedcache");
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decodes only the header, filling the mime type and size without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(cropped.getPath(), options);
        assertEquals("image/jpeg", options.outMimeType);
        // Equal sides prove the 1:1 ratio took effect, since the source was 400 wide and 300 high.
        assertEquals(options.outWidth, options.outHeight);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Uri.fromFile(cropped), next.getData());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFileThatIsNoImageClosesTheScreen() throws Exception {
        File text = new File(RuntimeEnvironment.getApplication().getFilesDir(), "note.txt");
        Files.write(text.toPath(), "no image".getBytes());
        // Checked straight after setup, so the screen must give up while launching.
        assertTrue(openCrop(text).get().isFinishing());
    }

    @Test
    public void backClosesTheScreen() throws Exception {
        CropActivity activity = openCrop();
        TestViews.click(activity, R.string.back);
        assertTrue(activity.isFinishing());
    }
}
