/*
 * Entry screen with two buttons. The camera and the gallery both go through one ImagePicker, and
 * the results that reach onActivityResult are forwarded to it. Both callbacks then call openCrop,
 * which starts CropActivity with the image Uri. onCreate also sets up the shared WeChat and QQ
 * handles on NofaceApp, creating each only while it is still null, and starts StatService.
 */
package com.syvania.noface;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.stat.StatService;
import com.tencent.tauth.Tencent;
import com.syvania.noface.listener.ErrorListener;
import com.syvania.noface.listener.TaskListener;

public class MainActivity extends Activity {
    private ErrorListener pickCallback = new PickCallback(this);
    private TaskListener cameraCallback = new CameraCallback(this);

    ImagePicker imagePicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        imagePicker = new ImagePicker(this);

        // 创建微信
        if (NofaceApp.wxApi == null) {
            NofaceApp.wxApi = WXAPIFactory.createWXAPI(this, NofaceApp.wxAppId, false);
        }
        // registerApp runs on every onCreate, even when the API object already existed.
        NofaceApp.wxApi.registerApp(NofaceApp.wxAppId);

        // 创建QQ
        if (NofaceApp.tencent == null) {
            NofaceApp.tencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
        }

        // A failure to start statistics is ignored so that the screen still opens.
        try {
            StatService.startStatService(this, "YOUR_MTA_APP_KEY", "2.0.0");
        } catch (Exception e) {
        }
    }

    public void cameraBtnClick(View view) {
        imagePicker.startCamera(cameraCallback);
    }

    public void photoBtnClick(View view) {
        imagePicker.pickImage(pickCallback);
    }

    public void openCrop(Uri uri) {
        Intent intent = new Intent(this, CropActivity.class);
        intent.setData(uri);
        startActivityForResult(intent, 2);
    }

    /**
     * 系统intent结果处理
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        imagePicker.handleResult(requestCode, resultCode, data);
    }
}
