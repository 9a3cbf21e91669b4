/*
 * Checks under Robolectric that ImagePathResolver.getPathFromIntent returns null, rather than
 * throwing, when the Intent carries no data URI.
 */
package com.syvania.noface.util;

import static org.junit.Assert.assertNull;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImagePathResolverTest {

    @Test
    public void anIntentWithoutDataGivesNoPath() {
        assertNull(ImagePathResolver.getPathFromIntent(RuntimeEnvironment.getApplication(), new Intent()));
    }
}
