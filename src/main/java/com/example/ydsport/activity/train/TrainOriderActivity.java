/*
 * Builds one training-order request from the launching Intent and shows the reply. If the extras
 * hold a "trainMyFormDto", that order's id is queried with m=4; otherwise a "trainDetailDto" plus
 * date and time extras place a new order with m=3. The request runs on a background thread while a
 * progress dialog is shown. parseOrder fills orderResult and orderForm from the JSON reply, while
 * startTime, endTime and trainTitle come from whichever source was used.
 */
package com.example.ydsport.activity.train;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.activity.YDBaseActivity;
import com.example.ydsport.activity.call.PayCallback;
import com.example.ydsport.bean.TrainDetailDto;
import com.example.ydsport.bean.TrainMainDto;
import com.example.ydsport.bean.TrainMyFormDto;
import com.example.ydsport.bean.TrainOrderDto;
import com.example.ydsport.utils.AppConfig;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.ProgressDialogHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 陪练订单：从预约页进入时按所选日期和时段下单（m=3），从我的订单进入时查看该订单（m=4）
 */
public class TrainOriderActivity extends YDBaseActivity {

	Handler handler = new TrainOrderHandler(this);
	// 支付结果回调（订单页本身不改任何状态）
	PayCallback payCallback = new TrainOrderRequestListener(this);
	ProgressDialogHelper progressHelper;
	TrainOrderDto orderResult;
	TrainMainDto orderForm;
	View contentLayout;
	TextView priceText, nameText, phoneText, dateText, titleText;
	ImageView photoView, verifyIcon, genderIcon;
	String startTime, endTime, trainTitle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Application_ttd.getInstance().addActivity(this);
		setContentView(R.layout.train_order);
		findViewById(R.id.commonListBak).setOnClickListener(new TrainOrderBackListener(this));
		contentLayout = findViewById(R.id.ll_content);
		priceText = (TextView) findViewById(R.id.tv_price);
		nameText = (TextView) findViewById(R.id.tv_name);
		phoneText = (TextView) findViewById(R.id.tv_phone);
		dateText = (TextView) findViewById(R.id.tv_date);
		titleText = (TextView) findViewById(R.id.commonListTitle);
		photoView = (ImageView) findViewById(R.id.iv_photo);
		verifyIcon = (ImageView) findViewById(R.id.iv_is_verify);
		genderIcon = (ImageView) findViewById(R.id.iv_gender);
		progressHelper = new ProgressDialogHelper(this);

		String url = AppConfig.baseUrl + "/trainpartner/train_user.ashx?";
		Bundle extras = getIntent().getExtras();
		// getExtras() must be non-null here. When a saved order is present, the detail branch and
		// its extras are never read.
		TrainMyFormDto form = (TrainMyFormDto) extras.getSerializable("trainMyFormDto");
		if (form != null) {
			startTime = form.getStartTime();
			endTime = form.getEndTime();
			trainTitle = form.getDate();
			url += "m=4&id=" + form.getId();
		} else {
			TrainDetailDto detail = (TrainDetailDto) extras.getSerializable("trainDetailDto");
			startTime = extras.getString("start_time");
			endTime = extras.getString("end_time");
			trainTitle = extras.getString("weekDate") + " " + extras.getString("weekday");
			// weekDate and weekday are UTF-8 encoded, but start_time and end_time go in raw.
			// trainTitle above joins weekDate and weekday with one space, for example "D W".
			url += "m=3&id=" + detail.getId() + "&week_date=" + encode(extras.getString("weekDate"))
					+ "&weekday=" + encode(extras.getString("weekday"))
					+ "&start_time=" + startTime + "&end_time=" + endTime;
		}
		progressHelper.showDialog("");
		new Thread(new TrainOrderRequestTask(this, url)).start();
	}

	/**
	 * UTF-8 is a charset every Java platform must support, so the fallback that returns the raw
	 * string is not expected to run.
	 */
	private static String encode(String s) {
		try {
			return URLEncoder.encode(s, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return s;
		}
	}

	void parseOrder(String s) {
		// A fresh orderResult is made on each call. If RtCode is missing, getInt throws and
		// orderResult keeps only its defaults; TotalPrice falls back to "" through optString.
		orderResult = new TrainOrderDto();
		try {
			JSONObject object = new JSONObject(s);
			orderResult.setRtCode(object.getInt("RtCode"));
			orderResult.setTotalPrice(object.optString("TotalPrice"));
			JSONObject ptn = object.optJSONObject("TrainPtn");
			// orderForm changes only when TrainPtn is present. The five getters throw on a missing
			// field, which leaves a new orderForm filled only up to that field.
			if (ptn != null) {
				orderForm = new TrainMainDto();
				orderForm.setName(ptn.getString("Name"));
				orderForm.setUrl(ptn.getString("Url"));
				orderForm.setPhoneNum(ptn.getString("PhoneNum"));
				orderForm.setIsVerify(ptn.getInt("IsVerify"));
				orderForm.setTypeId(ptn.getInt("TypeId"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
