/*
 * Shares text and an optional image to Weibo. shareText decodes a local image path and calls
 * shareMessage. shareMessage builds a multi-message and adds auth info and any stored token. It
 * then sends the message through the registered API with a WeiboShareListener that saves the
 * returned token.
 */
package com.syvania.noface.wxapi;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;

public class WeiboShare extends ShareBase{
	
	private final IWeiboShareAPI weiboApi;
	
	public WeiboShare(Activity activity){
		super(activity);
		weiboApi = WeiboShareSDK.createWeiboAPI(context, "YOUR_WEIBO_APP_KEY");
		weiboApi.registerApp();
	}

	public void shareMessage(String text, Bitmap bitmap){
		
		Activity activity = (Activity) this.activityRef.get();
		// If the activity has been collected, nothing is sent and no callback is made.
		if (activity != null){
			
			WeiboMultiMessage multiMessage = new WeiboMultiMessage();
			boolean isValidMsg = false;
			if (!TextUtils.isEmpty(text)) {
				TextObject textObject = new TextObject();			
				textObject.text = text;
				multiMessage.textObject = textObject;
				isValidMsg = true;
			}
			
			if (bitmap != null){
				ImageObject imageObject = new ImageObject();
				imageObject.setImageObject(bitmap);
				multiMessage.imageObject = imageObject;
				isValidMsg = true;
			}
			
			// Either part alone is enough; with neither, this throws before any request is built.
			if (!isValidMsg) throw new IllegalArgumentException("Must have either text or image.");
			
			SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
			request.transaction = String.valueOf(System.currentTimeMillis());
			request.multiMessage = multiMessage;
			
			// 1. 创建微博认证信息对象
	        AuthInfo authInfo = new AuthInfo(context, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html",
	        		"email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
	        Oauth2AccessToken accessToken = TokenStore.loadToken(context);
	        // Without a stored token, an empty token is passed to sendRequest.
	        String token = "";
	        if(accessToken != null){
	            token = accessToken.getToken();
	        }
			
			weiboApi.sendRequest(activity, request, authInfo, token, 
					new WeiboShareListener(this));
		}
	}
	
	public void shareText(String text, String image){
		// The image is treated only as a local path, so an empty path or a null decode sends text
		// alone; if the text is also empty, shareMessage throws.
		Bitmap bitmap = TextUtils.isEmpty(image) ? null : 
			this.decodeLocal(image);
		this.shareMessage(text, bitmap);	
	}
	
}
