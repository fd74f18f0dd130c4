/*
 * Shows one order from the "myOrderInfoDto" extra and offers cancelling plus two ways to pay.
 * cancelOrder and onButtonOneClick show the progress dialog and start background runnables, while
 * onButtonTwoClick passes the order to PayMethodDialog, whose result goes to OrderPayCallback.
 * buildRequestBody makes the prepay XML through MePrepayXml, and parseResponse flattens the reply
 * into a map. startPay reads prepay_id from prepayResult, so prepayResult must be set before
 * startPay is called. startPay then builds a signed PayReq and sends it through the WeChat API.
 */
package com.example.ydsport.activity.me;

import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Xml;
import android.view.View;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.activity.YDBaseActivity;
import com.example.ydsport.activity.call.ActionPayActivity;
import com.example.ydsport.activity.call.PayMethodDialog;
import com.example.ydsport.bean.MyOrderInfoDto;
import com.example.ydsport.utils.AppConfig;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.RollProgressDialog;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 订单详情：取消订单、微信支付，extra: myOrderInfoDto
 */
public class MeMyOrderInfoAct extends YDBaseActivity {
	private static final String APP_ID = "YOUR_APP_ID";
	Context context;
	MyOrderInfoDto orderInfo;
	String prepayUrl = AppConfig.baseUrl + "/User/Order.ashx?m=3";
	String cancelUrl = AppConfig.baseUrl + "/User/Order.ashx?m=2";
	Handler handler = new OrderInfoHandler(this);
	Handler payHandler = new OrderPayHandler(this);
	Dialog progressDialog;
	View cancelButton;
	TextView logView;
	Map<String, String> prepayResult;
	PayMethodDialog payHelper;
	/**
	 * Created when the field is initialised, with this activity as its context.
	 */
	final IWXAPI wxApi = WXAPIFactory.createWXAPI(this, null);

	final void cancelOrder() {
		progressDialog.show();
		new Thread(new OrderCancelRunnable(this)).start();
	}

	/**
	 * 微信支付：先向服务器登记支付
	 */
	final void onButtonOneClick() {
		progressDialog.show();
		new Thread(new MyOrderInfoPayRunnable(this)).start();
	}

	/**
	 * 支付方式对话框：结果回到 OrderPayCallback
	 */
	final void onButtonTwoClick() {
		// billId is turned into a string by concatenation before it is passed on.
		payHelper.pay(orderInfo.getTypeName(), orderInfo.getDescription(), orderInfo.getTotalAmount(),
				orderInfo.getBillId() + "");
	}

	/**
	 * 统一下单请求体
	 */
	final String buildRequestBody() {
		// The amount goes in as a string; MePrepayXml converts it to an integer total_fee.
		return MePrepayXml.build(APP_ID, orderInfo.getTypeName(), orderInfo.getBillId() + "", orderInfo.getTotalAmount());
	}

	/**
	 * Every start tag other than the root "xml" becomes a key whose value is its text. A repeated
	 * tag keeps the last value. Any parse error is printed and the entries read so far are
	 * returned, possibly none. Example:
	 * <xml><return_code>SUCCESS</return_code><prepay_id>p1</prepay_id></xml> gives
	 * {return_code=SUCCESS, prepay_id=p1}.
	 */
	final Map<String, String> parseResponse(String xml) {
		Map<String, String> map = new HashMap<String, String>();
		try {
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(new StringReader(xml));
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				if (event == XmlPullParser.START_TAG && !"xml".equals(parser.getName())) {
					map.put(parser.getName(), parser.nextText());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return map;
	}

	/**
	 * 把预支付单交给微信
	 */
	final void startPay() {
		PayReq req = new PayReq();
		req.appId = APP_ID;
		req.prepayId = prepayResult.get("prepay_id");
		// packageValue repeats the prepay id in "prepay_id=" form.
		req.packageValue = "prepay_id=" + req.prepayId;
		req.partnerId = "YOUR_WECHAT_MCH_ID";
		req.nonceStr = ActionPayActivity.randomNonce();
		// Timestamp in whole seconds: 1700000000123 ms becomes "1700000000".
		req.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
		// The signature is computed last, after every other field is filled, and receives the
		// whole request.
		req.sign = PayMethodDialog.sign(req);
		wxApi.registerApp(APP_ID);
		wxApi.sendReq(req);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.me_my_order_info);
		Application_ttd.getInstance().addActivity(this);
		context = this;
		progressDialog = new RollProgressDialog(this);
		payHelper = new PayMethodDialog(this, new OrderPayCallback(this));
		orderInfo = (MyOrderInfoDto) getIntent().getSerializableExtra("myOrderInfoDto");
		findViewById(R.id.commonListBak).setOnClickListener(new OrderInfoBackClickListener(this));
		((TextView) findViewById(R.id.tv_me_order)).setText(orderInfo.getTypeName());
		((TextView) findViewById(R.id.tv_me_money)).setText("金额：" + orderInfo.getTotalAmount());
		((TextView) findViewById(R.id.tv_me_time)).setText("创建时间：" + orderInfo.getCreatedDate());
		((TextView) findViewById(R.id.tv_description)).setText(orderInfo.getDescription());
		logView = (TextView) findViewById(R.id.tv_log);
		cancelButton = findViewById(R.id.bt_cancel);
		cancelButton.setOnClickListener(new OrderInfoButtonClickListener(this));
		View payButton = findViewById(R.id.bt_pay);
		payButton.setOnClickListener(new MyOrderInfoButtonOneListener(this));
		View payButton2 = findViewById(R.id.bt_pay2);
		payButton2.setOnClickListener(new MyOrderInfoButtonTwoListener(this));
		// 只有未付款的订单可以取消或支付
		if (orderInfo.getHasPaid() != 0) {
			cancelButton.setVisibility(View.GONE);
			payButton.setVisibility(View.GONE);
			payButton2.setVisibility(View.GONE);
		}
	}
}
