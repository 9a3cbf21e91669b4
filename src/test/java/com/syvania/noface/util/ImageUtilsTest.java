package com.syvania.noface.util;

import static org.junit.Assert.assertEquals;

import android.graphics.BitmapFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageUtilsTest {

    private int sampleSize(int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.outWidth = width;
        options.outHeight = height;
        return ImageUtils.calculateInSampleSize(options, 1000, 1000);
    }

    @Test
    public void sampleSizeIsTheLargerRoundedRatio() {
        assertEquals(1, sampleSize(800, 1000));
        assertEquals(4, sampleSize(4000, 3000));
        assertEquals(2, sampleSize(1000, 1500));
        assertEquals(1, sampleSize(1400, 1000));
    }
}
