/*
 * Resets a password by phone on a single page: the rephone layout supplies the phone, code and new
 * password fields. onClick turns a tap on the resend control into a verification code request and
 * a tap on the confirm layout into a reset request. Each request runs on its own thread through a
 * task that is given the activity.
 */
package com.example.ydsport.activity.login;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.activity.YDBaseActivity;
import com.example.ydsport.utils.AppConfig;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.LogUtils;

/**
 * 重置密码页面
 */
public class RePhoneActivity extends YDBaseActivity implements View.OnClickListener {
	/** 短信验证码请求地址 */
	String codePath = "";
	/** 手机号码输入控件. */
	private EditText phoneEdit;
	/** 验证码输入控件. */
	private EditText codeEdit;
	/** 密码输入控件.*/
	private EditText newPassEdit;
	/** 重新发送验证码. */
	TextView resendButton;
	/** 确定重置密码按钮， */
	private LinearLayout sureLayout;
	Handler codeHandler = new PhoneToastHandler(this);
	public Handler resetHandler = new PhoneVerifyHandler(this);
	public Handler sendCodeHandler = new PhoneCountdownHandler(this);
	
	/** 初始化控件. */
	public void initViews() {
		phoneEdit = (EditText) findViewById(R.id.et_rephone);
		codeEdit = (EditText) findViewById(R.id.et_recode);
		newPassEdit = (EditText) findViewById(R.id.et_newpass);
		resendButton = (TextView) findViewById(R.id.tv_resend);
		sureLayout = (LinearLayout) findViewById(R.id.sure);
		resendButton.setOnClickListener(this);
		sureLayout.setOnClickListener(this);
	}

	/** 提交重置密码请求. */
	public void submitReset(String url) {
		new Thread(new PhoneSendCodeTask(this, url)).start();
	}

	/** 请求下发验证码. */
	public void requestCode() {
		new Thread(new PhonePostRequestTask(this)).start();
	}

	/** 在子线程中执行请求. */
	public void requestResetCheck() {
		new Thread(new PhoneCountdownTask(this)).start();
	}

	/** 请求验证码或者提交重置密码. */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_resend:
			// There is no empty check here, so an empty phone field still sends a request with
			// phone_num left blank.
			codePath = AppConfig.baseUrl + "/match/Match.ashx?m=1&phone_num="
					+ phoneEdit.getText().toString().replaceAll(" ", "");
			LogUtils.printDebug("----------CODE_PATH-----------------" + codePath);
			requestCode();
			break;
		case R.id.sure:
			// There is no second password field to compare, and the password is encoded with
			// Uri.encode after spaces are removed, so "a b" is sent as ab.
			String submitPath = AppConfig.baseUrl + "/User/UserHandle.ashx?" + "m=24" + "&pn="
					+ phoneEdit.getText().toString().replaceAll(" ", "") + "&code=" 
					+ codeEdit.getText().toString().replaceAll(" ", "") + "&pswd="
					+ Uri.encode(newPassEdit.getText().toString().replaceAll(" ", ""));
			submitReset(submitPath);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Application_ttd.getInstance().addActivity(this);
		// The layout must be set before initViews, otherwise its findViewById calls find nothing.
		setContentView(R.layout.rephone);
		initViews();
	}
}
