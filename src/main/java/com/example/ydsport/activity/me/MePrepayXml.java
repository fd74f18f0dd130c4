/*
 * Builds the prepay request XML for a WeChat payment. The parameters are added in ascending key
 * order, and the sign is computed over them and appended last. The list is then turned into XML by
 * ActionPayActivity.toXml.
 */
package com.example.ydsport.activity.me;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import com.example.ydsport.activity.call.ActionPayActivity;

/**
 * 钱包的微信统一下单请求体（充值、未支付订单）：与报名支付页相同的字段与签名
 */
final class MePrepayXml {
	static String build(String appId, String body, String tradeNo, String amount) {
		List<NameValuePair> params = new LinkedList<NameValuePair>();
		params.add(new BasicNameValuePair("appid", appId));
		params.add(new BasicNameValuePair("body", body));
		params.add(new BasicNameValuePair("mch_id", "YOUR_WECHAT_MCH_ID"));
		params.add(new BasicNameValuePair("nonce_str", ActionPayActivity.randomNonce()));
		params.add(new BasicNameValuePair("notify_url", "http://www.sports.example/WeiXin/pay_callback/AppAutoCallBack.aspx"));
		params.add(new BasicNameValuePair("out_trade_no", tradeNo));
		params.add(new BasicNameValuePair("spbill_create_ip", ActionPayActivity.localIp()));
		// Amount times 100, rounded: "12.34" gives 1234, and "0.1" gives 10 because the rounding
		// absorbs the floating-point error. A non-numeric amount makes parseDouble throw
		// NumberFormatException.
		params.add(new BasicNameValuePair("total_fee", String.valueOf((int) Math.round(Double.parseDouble(amount) * 100))));
		params.add(new BasicNameValuePair("trade_type", "APP"));
		// Added after the other nine parameters, so the signature covers all of them but not
		// itself.
		params.add(new BasicNameValuePair("sign", ActionPayActivity.md5Sign(params)));
		return ActionPayActivity.toXml(params);
	}
}
