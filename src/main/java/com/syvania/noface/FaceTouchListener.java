/*
 * Closes the sticker popup when a finger lifts above the popup's header view, meaning over the
 * empty area above the grid.
 */
package com.syvania.noface;

import android.view.MotionEvent;
import android.view.View;

import com.syvania.noface.util.PopupHelper;

class FaceTouchListener implements View.OnTouchListener {
    final PhotoActivity activity;

    FaceTouchListener(PhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent ev) {
        // Compares the touch's y position in this view with the header's top edge. Returning true
        // consumes every touch event on the popup content.
        View header = view.findViewById(R.id.header);
        int headerTop = header.getTop();
        int y = (int) ev.getY();

        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
                if (y < headerTop) {
                    PopupHelper.dismissPopup();
                }

                break;
        }

        return true;
    }
}
