/*
 * Shows an order's payment page and drives a WeChat app payment for it. onCreate registers a
 * broadcast receiver, fills the views from the launching intent's extras (order number, trade
 * number, price, line items and event data), then initWxPay creates the PayReq and sign log.
 * buildPrepayXml turns tradeNo and price into a prepay request signed by md5Sign. A prepay
 * response parsed by parseXmlResult into prepayResult then feeds preparePayRequest, which signs
 * the client request with buildSign and sends it. payReq and signLog exist only after initWxPay,
 * and the receiver registered in onCreate is released in onDestroy.
 */
package com.example.ydsport.activity.call;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.Xml;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.ydsport.R;
import com.example.ydsport.activity.YDBaseActivity;
import com.example.ydsport.bean.ActionDataDto;
import com.example.ydsport.bean.ActionDetilDto;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.DeviceUtils;
import com.example.ydsport.utils.ImageLoader2;
import com.example.ydsport.utils.LogUtils;
import com.example.ydsport.utils.ProgressDialogHelper;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.StringReader;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.security.SecureRandom;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.xmlpull.v1.XmlPullParser;

public class ActionPayActivity extends YDBaseActivity implements View.OnClickListener {
	String itemsText = "";
	ProgressDialogHelper loadingDialog;
	private ActionDataDto actionData;
	private ImageView payButton;
	private TextView actionDescText, actionNameText;
	TextView payStyleListText, payMoneyText, orderNumText, payTimeText, moneyText,
			payStyleWarnText, allMoneyText, payStyleText;
	private String requestUrl;
	LinearLayout payStyleLayout;
	private ImageView actionImage;
	String orderNum, orderDate, matchId, mpcId, userIp;
	String price;
	private PayFinishReceiver payResultReceiver;
	private List<ActionDetilDto> detailList;
	private PayMethodDialog payDialog;
	LinearLayout sureLayout;
	private LinearLayout actionLayout;
	String tradeNo;
	private CheckBox moneyCheckBox;
	/**
	 * Created during field initialisation with this activity as context; sendPayRequest repeats
	 * registerApp before each send.
	 */
	final IWXAPI wxApi = WXAPIFactory.createWXAPI(this, null);
	PayReq  payReq;
	Map<String,String> prepayResult;
	StringBuffer signLog;
	int payState=1;
	/**
	 * These "0" defaults survive only when there are no extras; initViews overwrites cash and
	 * originalPrice from the bundle, and Bundle.getString gives null for an absent key.
	 */
	String cash = "0";	
	String originalPrice = "0";
	String pendingTag;
	Handler handler = new PayOrderHandler2(this);
	/**
	 * One SecureRandom shared by randomNonce and randomToken.
	 */
	private static final SecureRandom NONCE_RANDOM = new SecureRandom();
	/**
	 * Joins each pair as name=value& in list order, appends key= and the key, hashes with
	 * Md5Util.md5 and upper-cases the result. The pairs are not sorted here, so callers add them
	 * in ascending name order, as buildPrepayXml does. Example: [(a,1),(b,2)] signs the string
	 * a=1&b=2&key= followed by the key.
	 */
	public static String md5Sign(final List<NameValuePair> params) {
		StringBuilder buf = new StringBuilder();
		for (int i = 0; i < params.size(); i++) {
			buf.append(params.get(i).getName());
			buf.append('=');
			buf.append(params.get(i).getValue());
			buf.append('&');
		}
		buf.append("key=");
		buf.append("YOUR_WECHAT_PAY_API_KEY");
		String orgMd5 = Md5Util.md5(buf.toString().getBytes());
		String newMd5 = orgMd5.toUpperCase();
		Log.e("orion", newMd5);
		return newMd5;
	}
	
	/**
	 * Same concatenation as md5Sign, but the digest is returned without upper-casing, and the
	 * signed string is appended to signLog, so initWxPay must have created signLog first.
	 */
	private String buildSign(List<NameValuePair> params) {
		StringBuilder buf = new StringBuilder();
		for (int i = 0; i < params.size(); i++) {
			buf.append(params.get(i).getName());
			buf.append('=');
			buf.append(params.get(i).getValue());
			buf.append('&');
		}
		buf.append("key=");
		buf.append("YOUR_WECHAT_PAY_API_KEY");

		signLog.append("sign str\n" + buf.toString() + "\n\n");
		String signResult = Md5Util.md5(buf.toString().getBytes());
		Log.e("orion", signResult);
		return signResult;
	}
	public static String localIp() {
		try {
			for (Enumeration<NetworkInterface> en = NetworkInterface
					.getNetworkInterfaces(); en.hasMoreElements();) {
				NetworkInterface intf = en.nextElement();
				for (Enumeration<InetAddress> enumIpAddr = intf
						.getInetAddresses(); enumIpAddr.hasMoreElements();) {
					InetAddress inetAddress = enumIpAddr.nextElement();
					if (!inetAddress.isLoopbackAddress()
							&& inetAddress instanceof Inet4Address) {
						return inetAddress.getHostAddress().toString();
					}
				}
			}
		} catch (Exception ex) {

		}
		return "127.0.0.1";
	}
	/**
	 * Wraps each pair as <name>value</name> inside an <xml> root in list order, e.g.
	 * [(appid,x),(sign,y)] gives <xml><appid>x</appid><sign>y</sign></xml>.
	 */
	public static String toXml(List<NameValuePair> params) {
		StringBuilder buf = new StringBuilder();
		buf.append("<xml>");
		for (int i = 0; i < params.size(); i++) {
			buf.append("<" + params.get(i).getName() + ">");
			buf.append(params.get(i).getValue());
			buf.append("</" + params.get(i).getName() + ">");
		}
		buf.append("</xml>");
		Log.e("orion", buf.toString());
		return buf.toString();
	}

	/**
	 * Passes 16 fresh SecureRandom bytes through Md5Util.md5, so every call yields a new nonce
	 * string.
	 */
	public static String randomNonce() {
		byte[] nonce = new byte[16];
		NONCE_RANDOM.nextBytes(nonce);
		String out = Md5Util.md5(nonce);

		return out;
	}

	/**
	 * Whole seconds since the epoch; integer division drops the remainder, e.g. 5999 ms gives 5.
	 */
	private long timestamp() {
		return System.currentTimeMillis() / 1000;
	}

	private String randomToken() {
		byte[] nonce = new byte[16];
		NONCE_RANDOM.nextBytes(nonce);
		String out = Md5Util.md5(nonce);
		return out;
	}

	/**
	 * Builds the signed prepay XML for tradeNo and price. It returns null on any exception, for
	 * example when price is null or not a number.
	 */
	final String buildPrepayXml() {
		StringBuffer buf = new StringBuffer();
		String nonce = null;
		try {
			nonce = randomNonce();
			
	        buf.append("</xml>");
			List<NameValuePair> packageParams = new LinkedList<NameValuePair>();
			packageParams.add(new BasicNameValuePair("appid", "YOUR_WECHAT_APP_ID"));
			packageParams.add(new BasicNameValuePair("body", "示例体育赛事报名"));
			packageParams.add(new BasicNameValuePair("mch_id", "YOUR_WECHAT_MCH_ID"));
			packageParams.add(new BasicNameValuePair("nonce_str", nonce));
			// Which callback URL the payment result is reported to depends on the app-wide
			// matchType: 1 selects the first, any other value the second.
			if (Application_ttd.getInstance().matchType == 1) {
				packageParams.add(new BasicNameValuePair("notify_url",
						"http://www.sports.example/WeiXin/pay_callback/AppAutoCallBack.aspx"));
			} else {
				packageParams.add(new BasicNameValuePair("notify_url",
						"http://phoneapi.sports.example/match/MLWechatCallBack.ashx"));
			}
			packageParams.add(new BasicNameValuePair("out_trade_no", tradeNo));
			// randomToken is only logged here; out_trade_no is the TradeNo read from the extras.
			LogUtils.printDebug("-----------genOutTradNo()-------------------"
					+ (randomToken()));
			packageParams.add(new BasicNameValuePair("spbill_create_ip",
					localIp()));
			// Converts the yuan price string to integer fen, rounding to absorb floating error:
			// "0.29" gives 28.999999999999996, which rounds to 29; "12.5" gives 1250.
			int tmp = (int) Math.round(Double.parseDouble(price) * 100);
			packageParams.add(new BasicNameValuePair("total_fee", tmp + ""));
			packageParams.add(new BasicNameValuePair("trade_type", "APP"));
			// The signature covers the nine parameters added so far, which are in ascending name
			// order, and is appended after them, so sign is not part of its own input.
			String sign = md5Sign(packageParams);
			packageParams.add(new BasicNameValuePair("sign", sign));

			String xmlstring = toXml(packageParams);

			// Encodes with the platform default charset and re-decodes each byte as one ISO8859-1
			// character, so multi-byte text such as the body becomes one char per byte.
			byte[] a = xmlstring.getBytes();
			xmlstring = new String(a, "ISO8859-1");
			return xmlstring;

		} catch (Exception e) {
			Log.e("MicroMsg.SDKSample.PayActivity", "genProductArgs fail, ex = " + e.getMessage());
			return null;
		}
	}

	/**
	 * Needs payReq and signLog from initWxPay and prepayResult from a parsed prepay response. A
	 * missing prepay_id yields the package value "prepay_id=null".
	 */
	final void preparePayRequest() {
		payReq.appId = "YOUR_WECHAT_APP_ID";
		payReq.partnerId = "YOUR_WECHAT_MCH_ID";
		payReq.prepayId = prepayResult.get("prepay_id");
		payReq.packageValue = "prepay_id="+prepayResult.get("prepay_id");
		payReq.nonceStr = randomNonce();
		payReq.timeStamp = String.valueOf(timestamp());

		// Client-side signature fields, added in ascending name order because buildSign signs them
		// in list order.
		List<NameValuePair> signParams = new LinkedList<NameValuePair>();
		signParams.add(new BasicNameValuePair("appid", payReq.appId));
		signParams.add(new BasicNameValuePair("noncestr", payReq.nonceStr));
		signParams.add(new BasicNameValuePair("package", payReq.packageValue));
		signParams.add(new BasicNameValuePair("partnerid", payReq.partnerId));
		signParams.add(new BasicNameValuePair("prepayid", payReq.prepayId));
		signParams.add(new BasicNameValuePair("timestamp", payReq.timeStamp));

		payReq.sign = buildSign(signParams);
		signLog.append("sign\n" + payReq.sign + "\n\n");
		Log.e("orion", signParams.toString());

		sendPayRequest();
	}

	// 发出支付请求
	private void sendPayRequest() {
		wxApi.registerApp("YOUR_WECHAT_APP_ID");
		wxApi.sendReq(payReq);
	}

	/**
	 * Pairs with registerPayReceiver from onCreate; unregisterReceiver throws
	 * IllegalArgumentException for a receiver that is not registered.
	 */
	private void unregisterPayReceiver() {
		unregisterReceiver(payResultReceiver);
	}

	

	/**
	 * Flattens a one-level XML reply into tag→text, skipping the root. Example:
	 * <xml><return_code>SUCCESS</return_code><prepay_id>p1</prepay_id></xml> gives
	 * {return_code=SUCCESS, prepay_id=p1}. A repeated tag keeps its last value, and any parse
	 * error returns null rather than an empty map.
	 */
	public Map<String, String> parseXmlResult(String xmlString) {
		Map<String, String> xml = null;
		String tag = null;
		try {

			xml = new HashMap<String, String>();
			XmlPullParser pullParser = Xml.newPullParser();
			pullParser.setInput(new StringReader(xmlString));
			int event = pullParser.getEventType();
			while (event != XmlPullParser.END_DOCUMENT) {

				switch (event) {
				case XmlPullParser.START_DOCUMENT:

					break;
				case XmlPullParser.START_TAG:

					tag = pullParser.getName();
					// The <xml> root carries no text of its own, so only its children are stored.
					if (tag.equals("xml")) {

					} else {
						// nextText reads the element's text and leaves the parser on its end tag;
						// a child element nested inside makes it throw, which ends in a null
						// result.
						xml.put(tag, pullParser.nextText());
					}

					break;
				case XmlPullParser.END_TAG:
					tag = null;
					break;
				}

				event = pullParser.next();
			}
		} catch (Exception e) {

			Log.e("orion", e.toString());
			xml = null;
		}

		return xml;
	}
	/**
	 * Must run before preparePayRequest, because buildSign and preparePayRequest dereference
	 * signLog and payReq.
	 */
	public void initWxPay(){
		payReq = new PayReq();
		signLog = new StringBuffer();
		wxApi.registerApp("YOUR_WECHAT_APP_ID");
		
		((ImageView)findViewById(R.id.unifiedorder_btn)).setOnClickListener(new PrepayClickListener(this));
	}

	// 初始化控件ID
	@SuppressWarnings("deprecation")
	public void initViews() {
		// Binds the views, then copies the order details from the launching intent's extras into
		// fields that later steps use (price for the fee, tradeNo for out_trade_no, orderNum for
		// the URL and pay dialog).
		payStyleWarnText = (TextView) findViewById(R.id.tv_paystyle_fwarn);

		payStyleListText = (TextView) findViewById(R.id.tv_paystyle_list);

		loadingDialog = new ProgressDialogHelper(this);

		moneyText = (TextView) findViewById(R.id.tv_pay_themoney);
		moneyCheckBox = (CheckBox) findViewById(R.id.cbCheckBox_money);
		moneyCheckBox.setOnCheckedChangeListener(new WalletCheckedListener(this));
		sureLayout = (LinearLayout) findViewById(R.id.ll_sure);
		sureLayout.setOnClickListener(this);

		payStyleText = (TextView) findViewById(R.id.tv_paystyle);

		payStyleLayout = (LinearLayout) findViewById(R.id.ll_paystyle);

		actionLayout = (LinearLayout) findViewById(R.id.ll_ds);
		actionLayout.setOnClickListener(this);
		Toast.makeText(this, "支付之后不能修改报名信息", Toast.LENGTH_LONG).show();
		LinearLayout back = (LinearLayout) findViewById(R.id.commonListBak);
		back.setOnClickListener(new PayBackClickListener(this));

		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		if (bundle != null) {
			detailList = (List<ActionDetilDto>) bundle
					.getSerializable("actionDetilDto");
			actionData = (ActionDataDto) bundle.getSerializable("item");
			orderNum = bundle.getString("OrderNum");
			tradeNo = bundle.getString("TradeNo");
			System.out.println("------111111111----------------" + tradeNo);
			price = bundle.getString("price");
			// Keeps the price as first received, since price itself is what later payment steps
			// read.
			originalPrice = price;
			orderDate = bundle.getString("OrderDate");
			cash = bundle.getString("cash");
			matchId = bundle.getString("match_id");
			mpcId = bundle.getString("mpc_id");
			userIp = bundle.getString("user_ip");
			LogUtils.printDebug("---------(Float.parseFloat(allmoney)*100)--"
					+ (Float.parseFloat(price) * 100));
			// Order query URL carrying the device IMEI, the user token and this order number.
			requestUrl = "http://phoneapi.sports.example/Match/Match.ashx?m=25"
					+ "&imei="
					+ Application_ttd.getInstance().fetchImei(this) + "&token="
					+ DeviceUtils.getToken(this) + "&orderNum=" + orderNum;

		}
		orderNumText = (TextView) findViewById(R.id.tv_pay_order);
		orderNumText.setText(orderNum);

		payTimeText = (TextView) findViewById(R.id.tv_pay_time);
		payTimeText.setText(orderDate);

		payMoneyText = (TextView) findViewById(R.id.tv_pay_money);
		// One line per detail item, title then amount, e.g. title "Singles" and amount "50" add
		// "Singles 50\n".
		for (int i = 0; i < detailList.size(); i++) {
			itemsText += detailList.get(i).getTitle() + " "
					+ detailList.get(i).getAmount() + '\n';
		}
		payMoneyText.setText(itemsText);

		allMoneyText = (TextView) findViewById(R.id.tv_pay_allmomney);
		allMoneyText.setText(price);

		payButton = (ImageView) findViewById(R.id.iv_pay_money);
		payButton.setOnClickListener(this);

		actionImage = (ImageView) findViewById(R.id.iv_call_action);
		ImageLoader2.displayImage(actionImage,
				actionData.getBannerImgUrl());

		actionNameText = (TextView) findViewById(R.id.tv_pays_name);
		actionNameText.setText(actionData.getName());

		actionDescText = (TextView) findViewById(R.id.tv_pays_data);
		actionDescText.setText(actionData.getDescription());
		payDialog = new PayMethodDialog(this, new PayResultListener(this));
		// Exact string comparison: only "0.0" counts as a free order, which shows the confirm
		// layout instead of the payment-method layout; "0" or "0.00" take the paid branch.
		if (price.equals("0.0")) {
			payStyleLayout.setVisibility(View.GONE);
			payStyleText.setVisibility(View.GONE);
			sureLayout.setVisibility(View.VISIBLE);
		} else {
			payStyleLayout.setVisibility(View.VISIBLE);
			payStyleText.setVisibility(View.GONE);
			sureLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Listens for the package action and for "pay"; onClick's confirm branch broadcasts "pay", so
	 * this activity receives its own broadcast.
	 */
	public void registerPayReceiver() {
		payResultReceiver = new PayFinishReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.example.ydsport.activity.call");
		filter.addAction("pay");
		registerReceiver(payResultReceiver, filter);
	}

	/**
	 * PayUrlFetchTask runs on a new thread, so each call starts another one.
	 */
	public void startPrepayThread() {
		Thread t = new Thread(new PayUrlFetchTask(this));
		t.start();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_ds:
			Intent intent = new Intent(ActionPayActivity.this,
					ActionWebViewActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("id", actionData.getId());
			bundle.putString("imgUrl", actionData.getUrl());
			bundle.putString("content", actionData.getName());
			intent.putExtras(bundle);
			startActivity(intent);
			break;
		case R.id.iv_pay_money:
			// matchType 1 pays through payMatch; any other value uses payMatchLite, with the same
			// title, price and order number.
			if (Application_ttd.getInstance().matchType == 1) {
				payDialog.payMatch("示例体育赛事报名", "示例体育", price,
						orderNum);
			} else {
				payDialog.payMatchLite("示例体育赛事报名", "示例体育", price,
						orderNum);
			}
			break;
		case R.id.ll_sure:
			// Announces "pay" to every registered receiver, including
			// ActionProjectDetailActivity's if it is alive, before the fetch thread starts.
			this.sendBroadcast(new Intent("pay"));
			startPrepayThread();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Application_ttd.getInstance().addActivity(this);
		setContentView(R.layout.call_action_pay);
		// The receiver is registered before the views are filled, and initWxPay runs last because
		// it looks up the unifiedorder button in the layout set above.
		registerPayReceiver();
		initViews();
		initWxPay();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the receiver registered in onCreate.
		unregisterPayReceiver();
	}
}
