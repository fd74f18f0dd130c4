/*
 * Binds a phone number to the account in two steps. requestPhoneCheck sends the typed number on a
 * background thread and resets a 60-second countdown, which startCountdown shows on the code
 * button tick by tick. bindPhone then sends the number, the device token and the entered code on
 * another background thread.
 */
package com.example.ydsport.activity.me;

import java.util.HashMap;
import java.util.Map;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.example.ydsport.R;
import com.example.ydsport.utils.DeviceUtils;
import com.example.ydsport.activity.YDBaseActivity;
import com.example.ydsport.utils.AppConfig;
import com.example.ydsport.utils.Application_ttd;

/**
 * 绑定手机号：填手机号取验证码（60秒倒计时），下一步填验证码，再提交绑定
 */
public class MyBaseMessageBangDingPhoneNumAct extends YDBaseActivity {
	Context context;
	Handler handler = new BindPhoneHandler(this);
	EditText phoneInput;
	private EditText codeInput;
	String phoneNum;
	Map<String, String> params;
	// 获取验证码的地址
	String url;
	/**
	 * Holds the seconds left; each requestPhoneCheck resets it to 60.
	 */
	int countdown;
	String message;
	View codeLayout, bindLayout;
	Button bindButton;
	private Button codeButton;

	final void requestPhoneCheck() {
		countdown = 60;
		// The trimmed phone text goes straight into the query; for example, 13800000000 gives
		// phone_num=13800000000.
		url = AppConfig.baseUrl + "/match/Match.ashx?m=1&phone_num=" + phoneInput.getText().toString().trim();
		new Thread(new HttpRequestTask(this)).start();
	}

	final void showProgress() {
		codeButton.setEnabled(false);
		codeButton.setText("正在发送…");
	}

	final void resetButton() {
		codeButton.setEnabled(true);
		codeButton.setText("获取验证码");
	}

	/**
	 * 倒计时的一个节拍：显示剩余秒数，一秒后再发
	 */
	final void startCountdown() {
		codeButton.setText(countdown + "秒");
		// Each tick schedules CountdownTask one second later on the same handler. The countdown
		// therefore lives in the handler's queue, which onDestroy clears.
		handler.postDelayed(new CountdownTask(this), 1000);
	}

	final void bindPhone() {
		phoneNum = phoneInput.getText().toString().trim();
		// A fresh map is built for each call, so values from an earlier attempt never reach this
		// request.
		params = new HashMap<String, String>();
		params.put("m", "2");
		params.put("phone_num", phoneNum);
		params.put("token", DeviceUtils.getToken(this));
		params.put("code", codeInput.getText().toString().trim());
		new Thread(new BindPhoneRequest(this)).start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.me_bind_phone);
		Application_ttd.getInstance().addActivity(this);
		context = this;
		findViewById(R.id.commonListBak).setOnClickListener(new BindPhoneFinishListener(this));
		phoneInput = (EditText) findViewById(R.id.et_phone);
		// The phone_num extra prefills the input; a missing extra leaves it empty.
		phoneInput.setText(getIntent().getStringExtra("phone_num"));
		codeInput = (EditText) findViewById(R.id.et_code);
		codeLayout = findViewById(R.id.ll_code);
		bindLayout = findViewById(R.id.ll_bind);
		codeButton = (Button) findViewById(R.id.bt_get_code);
		codeButton.setOnClickListener(new PhoneNumCheckListener(this));
		bindButton = (Button) findViewById(R.id.bt_bind);
		bindButton.setOnClickListener(new ShowBindButtonListener(this));
		findViewById(R.id.tv_submit).setOnClickListener(new BindPhoneSubmitListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears pending ticks so that no CountdownTask runs after the activity is destroyed.
		handler.removeCallbacksAndMessages(null);
	}
}
