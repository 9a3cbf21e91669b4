// Stand-in for the WeChat SDK: requests go to the WeChat app (com.tencent.mm) as an ordinary
// Intent, and its answer is read back from the Intent that it sends to WXEntryActivity.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

public class WXAPIFactory {
	/**
	 * checkSignature is ignored and registerApp always succeeds, whereas the WeChat SDK can verify
	 * the installed WeChat app's signature.
	 */
	public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
		return new WXApi(context, appId);
	}

	private static class WXApi implements IWXAPI {
		private final Context context;
		private String appId;

		WXApi(Context context, String appId) {
			this.context = context;
			this.appId = appId;
		}

		@Override
		public boolean registerApp(String appId) {
			this.appId = appId;
			return true;
		}

		@Override
		public boolean sendReq(BaseReq req) {
			Intent intent = new Intent(Intent.ACTION_SEND).setPackage("com.tencent.mm")
					.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
					.putExtra("appId", appId)
					.putExtra("transaction", req.transaction);
			if (req instanceof SendMessageToWX.Req) {
				SendMessageToWX.Req message = (SendMessageToWX.Req) req;
				intent.putExtra("scene", message.scene)
						.putExtra("imageData", message.message.mediaObject.imageData)
						.putExtra("thumbData", message.message.thumbData);
			}
			context.startActivity(intent);
			return true;
		}

		@Override
		public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
			if (!intent.hasExtra("errCode")) {
				return false;
			}
			BaseResp resp = new BaseResp();
			resp.errCode = intent.getIntExtra("errCode", 0);
			handler.onResp(resp);
			return true;
		}
	}
}
