package com.example.ydsport.activity.me;

import java.security.SecureRandom;
import java.util.Map;
import java.util.TreeMap;

import com.example.ydsport.activity.call.ActionPayActivity;
import com.example.ydsport.activity.call.Md5Util;

/**
 * 钱包的微信统一下单请求体（充值、未支付订单）：与报名支付页相同的字段，按参数名排序后加 key 做大写 MD5 签名
 */
final class MePrepayXml {
	private static final SecureRandom RANDOM = new SecureRandom();

	static String build(String appId, String body, String tradeNo, String amount) {
		byte[] nonce = new byte[16];
		RANDOM.nextBytes(nonce);
		Map<String, String> params = new TreeMap<String, String>();
		params.put("appid", appId);
		params.put("body", body);
		params.put("mch_id", "YOUR_WECHAT_MCH_ID");
		params.put("nonce_str", Md5Util.md5(nonce));
		params.put("notify_url", "http://www.sports.example/WeiXin/pay_callback/AppAutoCallBack.aspx");
		params.put("out_trade_no", tradeNo);
		params.put("spbill_create_ip", ActionPayActivity.localIp());
		params.put("total_fee", String.valueOf((int) (Float.parseFloat(amount) * 100)));
		params.put("trade_type", "APP");
		StringBuilder sign = new StringBuilder();
		for (Map.Entry<String, String> p : params.entrySet()) {
			sign.append(p.getKey()).append('=').append(p.getValue()).append('&');
		}
		sign.append("key=YOUR_WECHAT_PAY_API_KEY");
		params.put("sign", Md5Util.md5(sign.toString().getBytes()).toUpperCase());
		StringBuilder xml = new StringBuilder("<xml>");
		for (Map.Entry<String, String> p : params.entrySet()) {
			xml.append('<').append(p.getKey()).append('>').append(p.getValue()).append("</").append(p.getKey()).append('>');
		}
		return xml.append("</xml>").toString();
	}
}
