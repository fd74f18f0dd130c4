// Stand-in for the WeChat SDK (not served by any registry): WeChat sign-in.
// The stand-in WeChat grants every sign-in request with the code from the setting ydsport.wx.code.
package com.tencent.mm.sdk.modelmsg;

import android.os.Bundle;

import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public final class SendAuth {
	private SendAuth() {
	}

	public static class Req extends BaseReq {
		public String scope;
		public String state;

		public int getType() {
			return ConstantsAPI.COMMAND_SENDAUTH;
		}

		public BaseResp answer() {
			Resp resp = new Resp();
			resp.errCode = BaseResp.ErrCode.ERR_OK;
			resp.transaction = transaction;
			resp.code = System.getProperty("ydsport.wx.code", "stub-wx-code");
			resp.state = state;
			return resp;
		}
	}

	public static class Resp extends BaseResp {
		public String code;
		public String state;

		public int getType() {
			return ConstantsAPI.COMMAND_SENDAUTH;
		}

		public void toBundle(Bundle bundle) {
			super.toBundle(bundle);
			bundle.putString("_wxapi_sendauth_resp_token", code);
			bundle.putString("_wxapi_sendauth_resp_state", state);
		}

		public void fromBundle(Bundle bundle) {
			super.fromBundle(bundle);
			code = bundle.getString("_wxapi_sendauth_resp_token");
			state = bundle.getString("_wxapi_sendauth_resp_state");
		}
	}
}
