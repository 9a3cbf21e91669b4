/*
 * Shows a photo, given as a file Uri in the launching intent, in a crop view and lets the user
 * pick a crop aspect ratio before moving on to the sticker screen. onCreate decodes a downsampled
 * bitmap, fixes the crop frame to the image's own ratio and builds one shared pop-in animation
 * that each ratio button plays. nextBtnClick takes the cropped region. saveCropped writes it to a
 * fixed cache file and starts PhotoActivity with that file's Uri. onDestroy recycles the decoded
 * source.
 */
package com.syvania.noface;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import com.androidquery.util.AQUtility;
import com.edmodo.cropper.CropImageView;
import com.tencent.stat.StatService;
import com.syvania.noface.util.ImageUtils;

import java.io.File;

public class CropActivity extends Activity {
    private CropImageView cropView; // 图片裁剪控件
    private Bitmap sourceBitmap; // 源图bitmap对象
    private Uri sourceUri; // 原始文件uri

    private ScaleAnimation scaleAnimation; // 按钮点击动画

    /**
     * Width and height of the decoded, downsampled bitmap rather than of the file on disk;
     * orgBtnClick reuses them to bring back the photo's own ratio.
     */
    private int cropWidth = 0; // 原图的宽度
    private int cropHeight = 0; // 原图的高度

    // 4个radio按钮
    private TextView orgButton;
    private TextView oneOneButton;
    private TextView fourThreeButton;
    private TextView threeFourButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_crop);
        sourceUri = getIntent().getData();

        // 裁剪比例按钮
        orgButton = (TextView) findViewById(R.id.btn_crop0);
        oneOneButton = (TextView) findViewById(R.id.btn_crop1);
        fourThreeButton = (TextView) findViewById(R.id.btn_crop2);
        threeFourButton = (TextView) findViewById(R.id.btn_crop3);

        // 图片裁剪初始化
        sourceBitmap = ImageUtils.decodeFileSampled(sourceUri.getPath(), 1024, 1024);
        // Decoding goes through ImageUtils with a 1024 by 1024 target. A null result closes the
        // screen at once, before the crop view is touched, because every later step needs the
        // bitmap.
        if (sourceBitmap == null) {
            finish();
            return;
        }
        cropWidth = sourceBitmap.getWidth();
        cropHeight = sourceBitmap.getHeight();
        cropView = (CropImageView) findViewById(R.id.cropImageView);
        cropView.setImageBitmap(sourceBitmap);
        // With a fixed ratio the crop frame keeps the width to height proportion set next. For
        // example, a 1024x768 bitmap gives the same frame as 4:3.
        cropView.setFixedAspectRatio(true);
        cropView.setAspectRatio(cropWidth, cropHeight);

        // 按钮动画
        scaleAnimation = new ScaleAnimation(0.0f, 1.2f, 0.0f, 1.2f, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // The animation grows a button from zero to 120% around its own centre. With fill-after
        // off, the button returns to its normal size when the 200 ms run ends.
        scaleAnimation.setFillAfter(false);
        scaleAnimation.setDuration(200);

    }

    // 将裁剪后的图片写入文件，并跳转到图片贴纸页面
    private void saveCropped(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }

        try {
            File cacheDir = AQUtility.getCacheDir(this);
            // Every crop writes to this same cache file, so only the latest crop is kept; the Uri
            // built below points at the same path.
            String cropImage = cacheDir.getAbsolutePath() + "/croppedcache";
            ImageUtils.saveBitmap(this, cropImage, false, bitmap);

            Intent intent = new Intent(this, PhotoActivity.class);
            intent.setData(Uri.parse("file://" + cacheDir.getAbsolutePath() + "/croppedcache"));
            // Finishing before starting the next screen takes the crop screen off the back stack,
            // so going back from PhotoActivity does not return here.
            finish();
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void backBtnClick(View view) {
        finish();
    }

    public void orgBtnClick(View view) {
        orgButton.startAnimation(scaleAnimation);
        cropView.setAspectRatio(cropWidth, cropHeight);
    }

    public void oneoneBtnClick(View view) {
        oneOneButton.startAnimation(scaleAnimation);
        cropView.setAspectRatio(1, 1);
    }

    public void fourthreeBtnClick(View view) {
        fourThreeButton.startAnimation(scaleAnimation);
        cropView.setAspectRatio(4, 3);
    }

    public void threefourBtnClick(View view) {
        threeFourButton.startAnimation(scaleAnimation);
        cropView.setAspectRatio(3, 4);
    }

    public void nextBtnClick(View view) {
        // 裁剪
        try {
            // Any failure while cropping is swallowed and the user stays on this screen;
            // saveCropped catches its own save errors.
            Bitmap croppedBitmap = cropView.getCroppedImage();
            saveCropped(croppedBitmap);
        } catch (Exception e) {
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        StatService.onResume(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        StatService.onPause(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the decoded source pixels once the screen is gone; the crop view draws them
        // until then, also after the user comes back to this screen.
        if (sourceBitmap != null) {
            sourceBitmap.recycle();
        }
    }

}
