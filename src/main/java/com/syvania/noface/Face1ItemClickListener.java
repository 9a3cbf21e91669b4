/*
 * Handles a tap in the first sticker grid. The tapped position indexes FaceCatalog.faces, the item
 * becomes PhotoActivity's current watermark, its scaled image is set on the sticker view and the
 * sticker popup closes.
 */
package com.syvania.noface;

import android.view.View;
import android.widget.AdapterView;

import com.syvania.noface.model.FaceItem;
import com.syvania.noface.util.FaceCatalog;
import com.syvania.noface.util.PopupHelper;

/**
 * 贴纸列表1点击回调
 */
class Face1ItemClickListener implements AdapterView.OnItemClickListener {
    final PhotoActivity photoActivity;

    Face1ItemClickListener(PhotoActivity photoActivity) {
        this.photoActivity = photoActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        photoActivity.waterMark = (FaceItem) FaceCatalog.faces.get(position);
        photoActivity.stickerView.setWaterMark(FaceCatalog.loadScaledFace
                (photoActivity, photoActivity.waterMark));
        PopupHelper.dismissPopup();
    }
}
