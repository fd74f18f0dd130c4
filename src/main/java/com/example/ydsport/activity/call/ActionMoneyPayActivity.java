/*
 * Shows an enrollment order (order number, date, item lines, total and the event's banner, name
 * and description) and lets the user pay it, either through PayMethodDialog or through a server
 * request that carries a chosen voucher and a use_wallet flag. onCreate registers a broadcast
 * receiver, then initViews reads the order from the intent extras, fills the views and starts a
 * background wallet and voucher fetch, and initWxPay wires the unified-order button.
 * buildProductArgs produces the signed unified-order XML, parseXmlResult turns an XML reply into a
 * map, and sendPayParams signs and sends a PayReq built from prepayParams. The handler and
 * listener classes constructed here are all given this activity.
 */
package com.example.ydsport.activity.call;

import android.app.ActivityManager;
import android.content.Context;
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
import android.widget.ListView;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.activity.YDBaseActivity;
import com.example.ydsport.bean.ActionDataDto;
import com.example.ydsport.bean.ActionDetilDto;
import com.example.ydsport.bean.ActionMySignDto;
import com.example.ydsport.bean.MeMoyDto;
import com.example.ydsport.bean.VoucherList;
import com.example.ydsport.utils.Application_ttd;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.StringReader;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

public class ActionMoneyPayActivity extends YDBaseActivity implements
		View.OnClickListener {

	private TextView totalAmountText;
	private TextView orderNumText;
	private TextView orderTimeText;
	private TextView itemsText;
	private TextView totalMoneyText;
	private ImageView payMoneyButton;
	private PayMethodDialog payDialog;
	private static final String APP_ID = "YOUR_WECHAT_APP_ID";
	private static final String PARTNER_ID = "YOUR_MCH_ID";
	/**
	 * Starts empty because initViews appends one line per order item to it.
	 */
	private String itemsDesc = "";
	/**
	 * Decimal amount string from the intent extras; buildProductArgs turns it into an integer
	 * count of hundredths.
	 */
	private String priceStr;
	private String tradeNo;
	private String orderDate;
	private String orderNum;
	private List<ActionDetilDto> actionDetails;
	private TextView payStyleText;
	private LinearLayout moneyLayout;
	/**
	 * Created at field initialisation with this activity as the Context, so it exists before
	 * onCreate runs.
	 */
	final IWXAPI wxApi = WXAPIFactory.createWXAPI(this, null);
	com.example.ydsport.utils.ProgressDialogHelper loadingDialog;
	List<ActionMySignDto> signList;
	PayReq payReq;
	/**
	 * Must hold a "prepay_id" entry before sendPayParams runs, because that value goes into both
	 * prepayId and packageValue.
	 */
	Map<String, String> prepayParams;
	/**
	 * Created in initWxPay; computeSignLogged and sendPayParams append to it, so they need
	 * initWxPay to have run first.
	 */
	StringBuffer debugLog;
	private String actionUrl;
	private ImageView actionImage;
	private TextView nameText;
	private TextView dataText;
	ActionDataDto actionData;
	private LinearLayout dsLayout;
	private PayBroadcastReceiver payReceiver;

	// 用来显示抵用券的列表视图
	String walletUrl;
	ListView couponListView;
	com.example.ydsport.adapter.VoucherAdapter couponAdapter;
	List<VoucherList> voucherList;
	MeMoyDto walletInfo;
	private CheckBox moneyCheckBox;
	private CheckBox walletCheckBox;
	private TextView sureButton;
	/**
	 * Sent as voucher_id by buildMatchUrls; it stays 0 until a listener sets it.
	 */
	int voucherId;
	TextView payTotalText;
	TextView payVoucherText;
	/**
	 * Sent as use_wallet by buildMatchUrls; it starts at 1.
	 */
	int voucherPage = 1;
	/**
	 * Each handler is built at field initialisation and holds this activity.
	 */
	Handler walletHandler= new VoucherHandler(this);
	Handler matchHandler = new MySignListHandler(this);
	Handler orderHandler = new PayResultHandler(this);
	String matchUrl;
	String payUrl;
	String matchIds;
	String mpcIds;
	String userIp;

	/**
	 * 调用签名函数，生成签名
	 * 
	 * @return 签名
	 */
	private String computeSignUpper(List<NameValuePair> params) {
		// Joins the pairs in list order as name=value&, appends the key pair, hashes the result
		// with MD5 and uppercases it. Nothing is sorted here, so callers add pairs in ascending
		// name order. Example: [appid=a, body=b] gives "appid=a&body=b&key=..." before hashing.
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < params.size(); i++) {
			sb.append(params.get(i).getName());
			sb.append('=');
			sb.append(params.get(i).getValue());
			sb.append('&');
		}
		sb.append("key=");
		sb.append("YOUR_API_KEY");
		// getBytes() uses the platform default charset, which is UTF-8 on Android.
		byte[] array = sb.toString().getBytes();
		String appSign = Md5Util.md5(array).toUpperCase();
		Log.e("orion", appSign);
		return appSign;
	}

	/**
	 * Builds the same string as computeSignUpper, records it in debugLog, and returns the MD5
	 * result without changing its case.
	 */
	private String computeSignLogged(List<NameValuePair> params) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < params.size(); i++) {
			sb.append(params.get(i).getName());
			sb.append('=');
			sb.append(params.get(i).getValue());
			sb.append('&');
		}
		sb.append("key=");
		sb.append("YOUR_API_KEY");
		debugLog.append("sign str\n" + sb.toString() + "\n\n");
		byte[] array = sb.toString().getBytes();
		String appSign = Md5Util.md5(array);
		Log.e("orion", appSign);
		return appSign;
	}

	/**
	 * Returns the first non-loopback IPv4 address found, in enumeration order. If there is no
	 * match or any exception occurs, it falls back to 127.0.0.1.
	 */
	public static String getLocalIpAddress() {
		try {
			Enumeration<NetworkInterface> en = NetworkInterface
					.getNetworkInterfaces();
			while (en.hasMoreElements()) {
				NetworkInterface intf = en.nextElement();
				Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses();
				while (enumIpAddr.hasMoreElements()) {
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

	private String toXmlString(List<NameValuePair> params) {
		// Wraps each pair as <name>value</name> inside one <xml> root, in list order.
		StringBuilder sb2 = new StringBuilder();
		sb2.append("<xml>");
		for (int i = 0; i < params.size(); i++) {
			sb2.append("<" + params.get(i).getName() + ">");
			sb2.append(params.get(i).getValue());
			sb2.append("</" + params.get(i).getName() + ">");
		}
		sb2.append("</xml>");
		Log.e("orion", sb2.toString());
		return sb2.toString();
	}

	private String randomNonceStr() {
		// Hashes the decimal text of a random int from 0 to 9999; for example, 42 gives md5("42").
		Random random = new Random();
		byte[] array = String.valueOf(random.nextInt(10000)).getBytes();
		String result = Md5Util.md5(array);
		return result;
	}

	private long currentTimeSeconds() {
		// Integer division gives whole Unix seconds, for example 1 699 ms gives 1.
		return (System.currentTimeMillis()/1000);
	}

	private String randomOutTradeNo() {
		// Uses the same computation as randomNonceStr: the MD5 of a random int below 10000.
		Random random = new Random();
		byte[] array = String.valueOf(random.nextInt(10000)).getBytes();
		String result = Md5Util.md5(array);
		return result;
	}

	/**
	 * 生成微信统一下单的请求参数
	 */
	final String buildProductArgs() {
		// Any exception in this method, such as a null or non-numeric priceStr, is logged and
		// turns the result into null.
		StringBuffer sb = new StringBuffer();
		try {
			String nonceStr = randomNonceStr();
			String app_id = APP_ID;
			String body = "示例体育赛事报名";
			String mch_id = "YOUR_MCH_ID";
			String nonce_str = nonceStr;
			String notify_url = "http://www.sportsapp.example/WeiXin/pay_callback/AppAutoCallBack.aspx";
			// The trade number comes from the intent extras (TradeNo), not from randomOutTradeNo.
			String out_trade_no = tradeNo;
			com.example.ydsport.utils.LogUtils.printDebug("-----------genOutTradNo()-------------------"
					+ randomOutTradeNo());
			String spbill_create_ip = getLocalIpAddress();
			// Converts to hundredths with rounding. "12.34" gives 1234.0 and then 1234, and "0.1"
			// times 100 is 10.000000000000002, which rounds to 10.
			String total_fee = String.valueOf(((int) Math.round(Double
					.parseDouble(priceStr) * 100)));
			String trade_type = "APP";
			sb.append("</xml>");
			List<NameValuePair> packageParams = new LinkedList<NameValuePair>();
			packageParams.add(new BasicNameValuePair("appid", app_id));
			packageParams.add(new BasicNameValuePair("body", body));
			packageParams.add(new BasicNameValuePair("mch_id", mch_id));
			packageParams.add(new BasicNameValuePair("nonce_str", nonce_str));
			packageParams.add(new BasicNameValuePair("notify_url", notify_url));
			packageParams.add(new BasicNameValuePair("out_trade_no",
					out_trade_no));
			packageParams.add(new BasicNameValuePair("spbill_create_ip",
					spbill_create_ip));
			packageParams.add(new BasicNameValuePair("total_fee", total_fee));
			packageParams.add(new BasicNameValuePair("trade_type", trade_type));
			// The signature covers the nine pairs above and is added only after it is computed.
			String sign2 = computeSignUpper(packageParams);
			packageParams.add(new BasicNameValuePair("sign", sign2));
			String xmlstring = toXmlString(packageParams);
			// Re-decodes the XML bytes as ISO8859-1 so each byte becomes one char; a non-ASCII
			// character such as one in the Chinese body, which is 3 bytes in UTF-8, becomes 3
			// chars.
			return new String(xmlstring.getBytes(), "ISO8859-1");
		} catch (Exception e) {
			Log.e("MicroMsg.SDKSample.PayActivity", "genProductArgs fail, ex = "
					+ e.getMessage());
			return null;
		}
	}

	/**
	 * 生成签名参数，开始调用微信支付
	 */

	final void sendPayParams() {
		// Needs payReq from initWxPay and prepayParams. The nonce and timestamp are fresh on every
		// call, so each request is signed anew.
		payReq.appId = APP_ID;
		payReq.partnerId = PARTNER_ID;
		payReq.prepayId = prepayParams.get("prepay_id");
		payReq.packageValue = "prepay_id=" + prepayParams.get("prepay_id");
		payReq.nonceStr = randomNonceStr();
		payReq.timeStamp = String.valueOf(currentTimeSeconds());
		List<NameValuePair> signParams = new LinkedList<NameValuePair>();
		signParams.add(new BasicNameValuePair("appid", payReq.appId));
		signParams.add(new BasicNameValuePair("noncestr", payReq.nonceStr));
		signParams.add(new BasicNameValuePair("package", payReq.packageValue));
		signParams.add(new BasicNameValuePair("partnerid", payReq.partnerId));
		signParams.add(new BasicNameValuePair("prepayid", payReq.prepayId));
		signParams.add(new BasicNameValuePair("timestamp", payReq.timeStamp));
		// Signs the six pairs, already in ascending name order, with computeSignLogged, so the
		// sign keeps the hash's own case.
		payReq.sign = computeSignLogged(signParams);
		debugLog.append("sign\n" + payReq.sign + "\n\n");
		Log.e("orion", signParams.toString());
		sendPayReq();
	}

	private void sendPayReq() {
		// Registers the app id again before each send, as initWxPay also does.
		wxApi.registerApp(APP_ID);
		wxApi.sendReq(payReq);
	}

	private void unregisterPayReceiver() {
		// Pairs with registerPayReceiver in onCreate; unregistering a receiver that was never
		// registered throws IllegalArgumentException.
		unregisterReceiver(payReceiver);
	}

	public Map<String, String> parseXmlResult(String xmlResult) {
		// Maps each start tag except the root "xml" to its text. A repeated tag overwrites the
		// earlier value, and a tag with child elements makes nextText throw. Any exception gives
		// null rather than a partial map. Example: "<xml><prepay_id>p1</prepay_id></xml>" gives
		// {prepay_id=p1}.
		Map<String, String> xmlMap = null;
		try {
			xmlMap = new HashMap<String, String>();
			XmlPullParser pullParser = Xml.newPullParser();
			pullParser.setInput(new StringReader(xmlResult));
			int event = pullParser.getEventType();
			while (event != XmlPullParser.END_DOCUMENT) {
				switch (event) {
				case XmlPullParser.START_DOCUMENT:
					break;
				case XmlPullParser.START_TAG:
					String nodeName = pullParser.getName();
					if (!"xml".equals(nodeName)) {
						xmlMap.put(nodeName, pullParser.nextText());
					}
					break;
				case XmlPullParser.END_TAG:
					break;
				}
				// After nextText the parser sits on the end tag, so next() moves on to the
				// following element.
				event = pullParser.next();
			}
		} catch (Exception e) {
			Log.e("orion", e.toString());
			xmlMap = null;
		}
		return xmlMap;
	}

	public void initWxPay() {
		// Must run after setContentView, because findViewById needs the inflated layout; it
		// creates the PayReq and log that the signing methods use.
		payReq = new PayReq();
		debugLog = new StringBuffer();
		wxApi.registerApp(APP_ID);
		ImageView btn_unifiedorderButton = (ImageView) findViewById(R.id.unifiedorder_btn);
		btn_unifiedorderButton.setOnClickListener(new PayClickListener(this));
	}

	public void initViews() {
		totalAmountText = (TextView) findViewById(R.id.t_money);
		payStyleText = (TextView) findViewById(R.id.tv_paystyle);
		moneyLayout = (LinearLayout) findViewById(R.id.ll_money);
		loadingDialog = new com.example.ydsport.utils.ProgressDialogHelper(
				this);

		couponListView = (ListView) findViewById(R.id.coupon);
		moneyCheckBox = (CheckBox) findViewById(R.id.cbCheckBox_money);
		walletCheckBox = (CheckBox) findViewById(R.id.cbCheckBox);
		sureButton = (TextView) findViewById(R.id.ll_sure);
		sureButton.setOnClickListener(this);
		payVoucherText = (TextView) findViewById(R.id.tv_pay_juan);
		payTotalText = (TextView) findViewById(R.id.tv_pay_themoney);
		voucherList = new ArrayList<VoucherList>();
		walletInfo = new MeMoyDto();
		walletInfo.setVoucherList(voucherList);
		dsLayout = (LinearLayout) findViewById(R.id.ll_ds);
		dsLayout.setOnClickListener(this);
		// The cache size is one eighth of the memory class, in bytes; a memory class of 64 gives 8
		// 388 608.
		final int memClass = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE))
				.getMemoryClass();
		final int cacheSize = 1024 * 1024 * memClass / 8;
		new BitmapCache(this, cacheSize);

		LinearLayout back = (LinearLayout) findViewById(R.id.commonListBak);
		back.setOnClickListener(new BackButtonListener(this));
		// The extras must be present: later lines use actionDetails, priceStr and actionData
		// without null checks.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			actionDetails = (List<ActionDetilDto>) bundle
					.getSerializable("actionDetilDto");
			actionData = (ActionDataDto) bundle.getSerializable("item");
			orderNum = bundle.getString("OrderNum");
			tradeNo = bundle.getString("TradeNo");
			priceStr = bundle.getString("price");
			orderDate = bundle.getString("OrderDate");
			// Float.parseFloat throws if priceStr is null or not numeric, so the price extra must
			// be a number string.
			com.example.ydsport.utils.LogUtils
					.printDebug("---------(Float.parseFloat(allmoney)*100)--"
							+ Float.parseFloat(priceStr) * 100);
			actionUrl = "http://phoneapi.sportsapp.example/Match/Match.ashx?m=25&imei="
					+ Application_ttd.getInstance().fetchImei(this) + "&token="
					+ com.example.ydsport.utils.DeviceUtils.getToken(this)
					+ "&orderNum=" + orderNum;
		}
		orderNumText = (TextView) findViewById(R.id.tv_pay_order);
		orderNumText.setText(orderNum);
		orderTimeText = (TextView) findViewById(R.id.tv_pay_time);
		orderTimeText.setText(orderDate);
		itemsText = (TextView) findViewById(R.id.tv_pay_money);
		// Adds one "title amount" line per detail, for example "10K 1\nHalf 2\n".
		for (int i = 0; i < actionDetails.size(); i++) {
			itemsDesc += actionDetails.get(i).getTitle() + " "
					+ actionDetails.get(i).getAmount() + '\n';
		}
		if (priceStr.equals("0.0")) {
			moneyLayout.setVisibility(View.GONE);
			payStyleText.setVisibility(View.GONE);
		} else {
			moneyLayout.setVisibility(View.GONE);
			payStyleText.setVisibility(View.GONE);
		}
		itemsText.setText(itemsDesc);
		totalMoneyText = (TextView) findViewById(R.id.tv_pay_allmomney);
		totalMoneyText.setText(priceStr);
		totalAmountText.setText(priceStr);
		payMoneyButton = (ImageView) findViewById(R.id.iv_pay_money);
		payMoneyButton.setOnClickListener(ActionMoneyPayActivity.this);
		actionImage = (ImageView) findViewById(R.id.iv_call_action);
		com.example.ydsport.utils.ImageLoader2.displayImage(actionImage,
				actionData.getBannerImgUrl());
		nameText = (TextView) findViewById(R.id.tv_pays_name);
		nameText.setText(actionData.getName());
		dataText = (TextView) findViewById(R.id.tv_pays_data);
		dataText.setText(actionData.getDescription());
		payDialog = new PayMethodDialog(ActionMoneyPayActivity.this,
				new PayResultCallback(ActionMoneyPayActivity.this));
		
		// walletUrl is set before loadWalletInfo starts its thread.
		walletUrl = com.example.ydsport.utils.AppConfig.baseUrl + "/user/wallet.ashx?m=4&match_id="
				+ actionData.getId() + "&amount=" + priceStr;
		loadWalletInfo();
		
		// 初始化两种支付方式的监听
		moneyCheckBox.setOnCheckedChangeListener(new CashCheckListener(this));
		walletCheckBox.setOnCheckedChangeListener(new MoneyPayCheckListener(
				this));
		// The adapter is given voucherList, the same list instance that was passed to
		// walletInfo.setVoucherList.
		couponAdapter = new com.example.ydsport.adapter.VoucherAdapter(this,
				voucherList);
		couponListView.setAdapter(couponAdapter);
		// 对抵用券列表项等进行监听
		couponListView.setOnItemClickListener(new VoucherItemClickListener(this));
	}

	@Override
	public void onClick(View v) {
		// ll_ds opens the event web page, ll_sure shows the loading dialog and starts the order
		// request thread, and iv_pay_money opens the payment dialog with priceStr and orderNum.
		switch (v.getId()) {
		case R.id.ll_ds:
			Intent intent = new Intent(ActionMoneyPayActivity.this,
					ActionWebViewActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("id", actionData.getId());
			bundle.putString("imgUrl", actionData.getUrl());
			bundle.putString("content", actionData.getName());
			intent.putExtras(bundle);
			startActivity(intent);
			break;
		// ////////点击确定提交的请求//////////
		case R.id.ll_sure:
			loadingDialog.showDialog("");
			requestOrderPay();
			break;

		case R.id.iv_pay_money:
			payDialog.pay("示例体育赛事报名", "示例体育", priceStr, orderNum);

			break;
		
		default:
			break;
		}
	}
	
	// 解析抵用券信息

	public void parseVoucherJson(String result) {
		// Sets Cash first, then appends one VoucherList per array entry through
		// walletInfo.getVoucherList(). A missing key or a wrong type throws JSONException, which
		// is only printed, so the entries parsed before the failure remain.
		JSONObject jsonObject;
		try {
			jsonObject = new JSONObject(result);
			walletInfo.setCash(jsonObject.getString("Cash"));
			JSONArray jsonArray = jsonObject.getJSONArray("VoucherList");
			if (jsonArray.length() > 0) {
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject object = jsonArray.getJSONObject(i);
					VoucherList vList = new VoucherList();
					vList.setAmount(object.getDouble("Amount"));
					vList.setEnable(object.getInt("Enable"));
					vList.setExpireDate(object.getString("ExpireDate"));
					vList.setIsUsed(object.getInt("IsUsed"));
					vList.setType(object.getString("Type"));
					vList.setTypeId(object.getInt("TypeId"));
					vList.setName(object.getString("Name"));
					vList.setId(object.getInt("Id"));
					walletInfo.getVoucherList().add(vList);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	// 注册支付成功的自定义广播接收器
	public void registerPayReceiver() {
		// Listens for two actions; it is called from onCreate and undone in onDestroy.
		payReceiver = new PayBroadcastReceiver(this);
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.example.ydsport.activity.call");
		intentFilter.addAction("pay");
		registerReceiver(payReceiver, intentFilter);
	}
	
	public void loadWalletInfo() {
		// Each call starts a new plain thread.
		new Thread(new PayFetchTask(this))
				.start();
	}
	public void requestOrderPay() {
		// Each call starts a new thread; it is invoked from the ll_sure click after the loading
		// dialog is shown.
		new Thread(new MatchUrlTask(this)).start();
	}

	// 生成提交请求的url
	public void buildMatchUrls() {
		// Skips entries that are paid (HasPaid "1"), have EnrollStatusId 2, 4 or 99, or have
		// AllowPay "0", and joins the rest as comma lists. Entries with MGE ids 7 and 8 and MPC
		// ids 11 and 12 give "7,8," and "11,12," before trimTrailingComma runs. The getters used
		// must not return null, or equals throws.
		String find_match_id = "";
		String find_mpc_id = "";
		String userIp = com.example.ydsport.utils.IpAddressUtil.getIpAddress(ActionMoneyPayActivity.this);
		if (signList != null) {
			for (int i = 0; i < signList.size(); i++) {
				if (signList.get(i).getHasPaid().equals("1") 
						|| (signList.get(i).getEnrollStatusId().equals("2"))||signList.get(i).getEnrollStatusId().equals("4") || signList.get(i).getEnrollStatusId().equals("99") 
					|| signList.get(i).getAllowPay().equals("0") ) 
				{
					continue;
				}
				find_match_id = find_match_id + signList.get(i).getMGEId()
						+ ",";
				find_mpc_id = find_mpc_id + signList.get(i).getMPCId() + ",";

			}
			find_match_id = com.example.ydsport.utils.CipherUtils.trimTrailingComma(find_match_id);
			find_mpc_id = com.example.ydsport.utils.CipherUtils.trimTrailingComma(find_mpc_id);
		}
		com.example.ydsport.utils.LogUtils.printDebug("++++++++match_id+++++++++"
					+ find_match_id);
		com.example.ydsport.utils.LogUtils.printDebug("++++++++match_id+++++++++"
					+ find_mpc_id);
		// matchType 1 sends match_id and mpc_id with m=122; any other value sends the MPC ids as
		// enroll_ids with m=27. Both forms carry voucher_id and use_wallet.
		if (Application_ttd.getInstance().matchType == 1) {
			matchUrl = com.example.ydsport.utils.AppConfig.baseUrl
					+ "/match/Match.ashx?" + "match_id="
					+ find_match_id + "&mpc_id=" + find_mpc_id + "&user_ip="
					+ userIp + "&m=122" + "&voucher_id=" + voucherId
					+ "&use_wallet=" + voucherPage;
			}
			else {
			matchUrl = com.example.ydsport.utils.AppConfig.baseUrl
					+ "/Match/MatchLite.ashx?" + "enroll_ids="
					+ find_mpc_id + "&user_ip=" + userIp + "&m=27" 
					+ "&voucher_id=" + voucherId
					+ "&use_wallet=" + voucherPage;
			
		}
		// Stores the joined ids and the local address; if signList is null, both id strings stay
		// empty.
		matchIds = find_match_id;
		mpcIds = find_mpc_id;
		this.userIp = userIp;
	}
	
	public void loadPayInfo() {
		// Each call starts a new thread.
		new Thread(new ContentFetchTask(this)).start();
	}

	
	/**
	 * The receiver is registered before the views are built. initViews and initWxPay both need the
	 * layout set by setContentView.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Application_ttd.getInstance().addActivity(this);
		setContentView(R.layout.call_action_moneypay);

		registerPayReceiver();
		initViews();
		initWxPay();
	}

	/**
	 * Removes the receiver registered in onCreate.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterPayReceiver();
	}
}
