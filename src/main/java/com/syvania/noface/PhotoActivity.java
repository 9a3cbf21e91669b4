/*
 * Sticker editing screen. It loads the image named by the intent's Uri asynchronously into a
 * StickerView. The user picks a sticker from one of two catalogs in a full-screen popup, then
 * saves the composed result. The popup grid gets an adapter and a click listener for the same
 * list, chosen by the button that opened it. Saving runs SaveImageTask, which opens ShareActivity
 * with request code 1.
 */
package com.syvania.noface;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.syvania.noface.adapter.FaceAdapter;
import com.syvania.noface.model.FaceItem;
import com.syvania.noface.util.FaceCatalog;
import com.syvania.noface.util.ImageUtils;
import com.syvania.noface.util.PopupHelper;
import com.syvania.noface.view.PopupConfig;
import com.syvania.noface.view.StickerView;

public class PhotoActivity extends Activity {
    private PopupWindow popupWindow = null; // 贴纸菜单

    /**
     * Package-visible so that the grid click listeners and PhotoBitmapCallback can read and set
     * them.
     */
    FaceItem waterMark; // 贴纸水印
    StickerView stickerView; // 贴纸view

    private Bitmap bitmap; // 图片bitmap对象
    private SaveImageTask saveTask;
    private String folderName = "Noface";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_process);

        stickerView = (StickerView) findViewById(R.id.sticker_view);

        // 异步加载图片并显示
        ImageUtils.loadBitmapAsync(this, getIntent().getData(), new PhotoBitmapCallback(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void backBtnClick(View view) {
        // SaveImageTask recycles this bitmap after saving, so it is left to a save still running.
        // The isRecycled check keeps it from being recycled twice.
        if (bitmap != null && !bitmap.isRecycled() && saveTask.getStatus() == AsyncTask.Status.FINISHED) {
            bitmap.recycle();
        }
        finish();
    }

    /**
     * 显示贴纸菜单
     */
    public void faceBtnClick(View view) {
        // 获取popupwindow对象
        PopupConfig config = new PopupConfig();
        config.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        config.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        config.setOutsideTouchable(true);
        config.setLayoutId(R.layout.popup_face);
        config.setOnTouchListener(new FaceTouchListener(this));

        // PopupHelper builds the window from the config. Showing it here anchors it at the bottom
        // centre of the full view, using the config's offsets.
        popupWindow = PopupHelper.showPopup(this, config);
        popupWindow.showAtLocation((View) findViewById(R.id.fullview), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
                config.getXOffset(), config.getYOffset());

        // 绑定点击事件
        GridView gridView = (GridView) popupWindow.getContentView().findViewById(R.id.facegrid);
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));

        // A view id other than face1 or face2 leaves the grid with no adapter and no listener.
        if (view.getId() == R.id.face1) {
            gridView.setAdapter(new FaceAdapter(this, FaceCatalog.faces, this));
            gridView.setOnItemClickListener(new Face1ItemClickListener(this));
        } else if (view.getId() == R.id.face2) {
            gridView.setAdapter(new FaceAdapter(this, FaceCatalog.altFaces, this));
            gridView.setOnItemClickListener(new Face2ItemClickListener(this));
        }
    }

    // 异步保存图片到本地
    private void saveImage() {
        // The task saves and then recycles this bitmap, and backBtnClick checks the same field
        // before recycling it.
        bitmap = stickerView.getBitmap();
        saveTask = new SaveImageTask(this, this);
        saveTask.execute(bitmap);
    }

    public void saveBtnClick(View view) {
        saveImage();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ShareActivity, started with request 1, returns RESULT_OK from its main button, so this
        // screen closes as well.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            finish();
        }
    }
}
