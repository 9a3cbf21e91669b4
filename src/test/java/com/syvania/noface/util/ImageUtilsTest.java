/*
 * Checks ImageUtils under Robolectric in three ways: how calculateInSampleSize picks a sample size
 * against a 1000 by 1000 target, that decodeStreamSampled shrinks a real JPEG by that factor, and
 * that decodeFileSampled returns null for a file that holds no image.
 */
package com.syvania.noface.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.syvania.noface.TestViews;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;

/**
 * Native graphics make BitmapFactory decode the real JPEG bytes, so the sizes checked below come
 * from actual decoding.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageUtilsTest {

    /**
     * Fills in only outWidth and outHeight, as a bounds-only decode would, so
     * calculateInSampleSize sees just the image's size.
     */
    private int sampleSize(int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.outWidth = width;
        options.outHeight = height;
        return ImageUtils.calculateInSampleSize(options, 1000, 1000);
    }

    @Test
    public void sampleSizeIsTheLargerRoundedRatio() {
        // The test expects the larger ratio, rounded. 4000x3000 gives 4 and 3 and keeps 4. 1500
        // tall gives 1.5, rounded up to 2. 1400 wide gives 1.4, rounded down to 1.
        assertEquals(1, sampleSize(800, 1000));
        assertEquals(4, sampleSize(4000, 3000));
        assertEquals(2, sampleSize(1000, 1500));
        assertEquals(1, sampleSize(1400, 1000));
    }

    @Test
    public void aStreamIsDecodedAtItsSampledSize() throws Exception {
        File file = TestViews.writeJpeg(
                new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.jpg"), 400, 300);
        try (FileInputStream in = new FileInputStream(file)) {
            // 400x300 against 200x200 gives ratios 2 and 1.5, which rounds to 2, so both sides
            // halve.
            Bitmap bitmap = ImageUtils.decodeStreamSampled(in, 200, 200);
            assertEquals(200, bitmap.getWidth());
            assertEquals(150, bitmap.getHeight());
        }
    }

    @Test
    public void aFileThatIsNoImageDecodesAsNull() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "note.txt");
        Files.write(file.toPath(), "no image".getBytes());
        assertNull(ImageUtils.decodeFileSampled(file.getPath(), 1024, 1024));
    }
}
