// Stand-in for the WeChat SDK (not served by any registry): a WeChat Pay request.
// Billing stays in force: the stand-in WeChat never pays, it answers unpaid (ERR_USER_CANCEL).
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public class PayReq extends BaseReq {
	public String appId;
	public String partnerId;
	public String prepayId;
	public String packageValue;
	public String nonceStr;
	public String timeStamp;
	public String sign;

	public int getType() {
		return ConstantsAPI.COMMAND_PAY_BY_WX;
	}

	public BaseResp answer() {
		PayResp resp = new PayResp();
		resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
		resp.transaction = transaction;
		resp.prepayId = prepayId;
		return resp;
	}
}
