/*
 * click searches only the activity's own window, and writeJpeg creates missing parent folders
 * before writing, so callers can name any path.
 */
package com.syvania.noface;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Test helpers: clicks a layout's button by its word, and writes a JPEG for the screens to load.
 */
public class TestViews {

    static void click(Activity activity, int textId) {
        ArrayList<View> views = new ArrayList<>();
        // Collects views whose text contains the string, ignoring case; the first in tree order is
        // clicked, and no match throws IndexOutOfBoundsException.
        activity.getWindow().getDecorView().findViewsWithText(views, activity.getString(textId),
                View.FIND_VIEWS_WITH_TEXT);
        views.get(0).performClick();
    }

    public static File writeJpeg(File file, int width, int height) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A uniform gray image at quality 90; try-with-resources closes the stream even if
            // compress throws.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}
