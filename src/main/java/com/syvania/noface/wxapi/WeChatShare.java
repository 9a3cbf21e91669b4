/*
 * Shares a single image to WeChat, either to a chat or to the timeline. shareImage resolves a web
 * URL or a local path to a bitmap through the base-class decoders. shareBitmap then wraps that
 * bitmap with a 150 by 150 thumbnail in a request and sends it through the registered API.
 */
package com.syvania.noface.wxapi;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.syvania.noface.util.IoUtils;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXImageObject;
import com.tencent.mm.sdk.openapi.WXMediaMessage;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class WeChatShare extends ShareBase{

	private final IWXAPI wxApi;
	
	public WeChatShare(Activity activity){
		super(activity);
		wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false);
		wxApi.registerApp("YOUR_WECHAT_APP_ID");
	}

	private String buildTransaction(String type){
		// Tags the request with the type prefix plus the current time in milliseconds, so type
		// "img" at 12345 ms gives "img12345"; a null type yields the time alone.
		return type == null ? String.valueOf(System.currentTimeMillis())
				: new StringBuilder(type).append(System.currentTimeMillis()).toString();
	}
	
	public void shareBitmap(Bitmap bitmap, boolean toTimeline){		
		if(bitmap == null) throw new IllegalArgumentException("Image must not be empty.");
		
		WXImageObject imageObject = new WXImageObject(bitmap);
		// The thumbnail must be made before recycle frees the source pixels; after this call the
		// caller's bitmap can no longer be used.
		Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
		bitmap.recycle();
		
		WXMediaMessage message = new WXMediaMessage();
		message.mediaObject = imageObject;
		message.setThumbImage(thumbBmp);
		
		SendMessageToWX.Req request = new SendMessageToWX.Req();
		request.transaction = buildTransaction("img");
		request.message = message;
		request.scene = toTimeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
		wxApi.sendReq(request);		
	}
	
	public void shareImage(String url, boolean toTimeline){
		// An empty url, a failed download or a null decode leaves bitmap null, so shareBitmap
		// throws IllegalArgumentException.
		Bitmap bitmap = null;
		if(!TextUtils.isEmpty(url)){
			if(isWebUrl(url)){
				URL httpUrl;
				InputStream is = null;
				try{
					httpUrl = new URL(url);
					is = httpUrl.openStream();
					bitmap = decodeStream(is);
				}catch(IOException e){
					// a failed download leaves bitmap null
				}finally{
					IoUtils.closeQuietly(is);
				}
			}else{
				bitmap = decodeLocal(url);
			}
		}
		shareBitmap(bitmap, toTimeline);
	
	}
	
}
