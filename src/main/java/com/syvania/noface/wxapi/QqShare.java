/*
 * Packs the local image path under the imageLocalUrl key and passes it to NofaceApp.tencent, along
 * with the activity taken from the inherited activityRef and a QqShareListener wrapping this
 * object.
 */
package com.syvania.noface.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.syvania.noface.NofaceApp;

/**
 * Shares a local image to QQ through NofaceApp.tencent; the outcome goes to callback.
 */
public class QqShare extends ShareBase{

	public QqShare(Activity activity){
		super(activity);
	}

	public void shareImage(String path){
		Bundle params = new Bundle();
		params.putString("imageLocalUrl", path);
		NofaceApp.tencent.shareToQQ((Activity) activityRef.get(), params, new QqShareListener(this));
	}

}
