// Stand-in for the Weibo SDK: a share of text, an image or both.
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
	public TextObject textObject;
	public ImageObject imageObject;
}
