/*
 * Recharges the wallet. onClick checks the entered amount, then starts MeRechargePayRequestTask on
 * a background thread behind a loading dialog. decodeXml turns an XML string into a tag-to-text
 * map. sendPayReq reads prepay_id from resultMap, so resultMap must be filled before it runs. The
 * "overmoney" receiver is registered in onCreate and unregistered in onDestroy.
 */
package com.example.ydsport.activity.me;

import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

import android.app.Dialog;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.Xml;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.example.ydsport.R;
import com.example.ydsport.activity.YDBaseActivity;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.RollProgressDialog;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 钱包充值：输入金额（最多两位小数），wallet m=3 下单，再用微信支付
 */
public class MeRechargeActivity extends YDBaseActivity implements View.OnClickListener {
	private static final String APP_ID = "YOUR_APP_ID";
	EditText amountEdit;
	Handler handler = new MeRechargeResultHandler(this);
	Dialog loadingDialog;
	TextView tradeNoText;
	String totalPrice, tradeNo;
	// 1 支付对话框，2 微信统一下单
	int payType = 2;
	com.example.ydsport.activity.call.PayMethodDialog payHelper;
	StringBuffer payLog = new StringBuffer();
	Map<String, String> resultMap;
	/**
	 * One WeChat API object exists per activity instance; sendPayReq registers it with APP_ID
	 * again on every call.
	 */
	final IWXAPI wxApi = WXAPIFactory.createWXAPI(this, null);
	private MeRechargeFinishReceiver receiver;

	/**
	 * Builds the body from the current tradeNo and totalPrice, so both must be set before calling.
	 */
	final String buildPrepayEntity() {
		return MePrepayXml.build(APP_ID, "示例应用充值", tradeNo, totalPrice);
	}

	final Map<String, String> decodeXml(String xml) {
		Map<String, String> map = new HashMap<String, String>();
		try {
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(new StringReader(xml));
			// Walks every parser event until the end of the document. The root element named xml
			// is skipped, and each other start tag maps its name to its text, so a repeated tag
			// keeps only its last value.
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				if (event == XmlPullParser.START_TAG && !"xml".equals(parser.getName())) {
					map.put(parser.getName(), parser.nextText());
				}
			}
		} catch (Exception e) {
			// On malformed input the exception is only printed, and the returned map holds
			// whatever tags were read before the failure.
			e.printStackTrace();
		}
		return map;
	}

	final void sendPayReq() {
		PayReq req = new PayReq();
		req.appId = APP_ID;
		req.prepayId = resultMap.get("prepay_id");
		// The package value is the id with a fixed prefix; for example, id wx123 gives
		// prepay_id=wx123.
		req.packageValue = "prepay_id=" + req.prepayId;
		wxApi.registerApp(APP_ID);
		wxApi.sendReq(req);
	}

	@Override
	public void onClick(View v) {
		String amount = amountEdit.getText().toString().trim();
		// Trimmed empty input, and amounts that parse to zero or less such as "0.00", stop here
		// with a prompt and send no request.
		if (amount.length() == 0 || Double.parseDouble(amount) <= 0) {
			Toast.makeText(this, "请输入充值金额", Toast.LENGTH_SHORT).show();
			return;
		}
		// The dialog is shown before the thread starts, so it covers the whole request.
		loadingDialog.show();
		new Thread(new MeRechargePayRequestTask(this, Double.parseDouble(amount))).start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.me_recharge);
		Application_ttd.getInstance().addActivity(this);
		loadingDialog = new RollProgressDialog(this);
		payHelper = new com.example.ydsport.activity.call.PayMethodDialog(this, new MeRechargePayCallback(this));
		findViewById(R.id.commonListBak).setOnClickListener(new MeRechargeBackListener(this));
		amountEdit = (EditText) findViewById(R.id.et_amount);
		amountEdit.addTextChangedListener(new MeRechargeAmountWatcher(this));
		tradeNoText = (TextView) findViewById(R.id.tv_trade_no);
		findViewById(R.id.bt_recharge).setOnClickListener(this);
		receiver = new MeRechargeFinishReceiver(this);
		registerReceiver(receiver, new IntentFilter("overmoney"));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(receiver);
	}
}
