/*
 * Registration form where the user enters a phone number, a password twice, an SMS code and a
 * nickname. Tapping the send button builds the code request URL into codePath and starts
 * RegisLoggedRequestRunnable. Tapping submit builds registerPath and validates the form, and only
 * when validation passes does it show loadingDialog and start RegisPostRequestRunnable.
 */
package com.example.ydsport.activity.login;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.example.ydsport.R;
import com.example.ydsport.activity.YDBaseActivity;
import com.example.ydsport.utils.ApiClient;
import com.example.ydsport.utils.AppConfig;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.LogUtils;
import com.example.ydsport.utils.ProgressDialogHelper;

/**
 * 注册页面
 */
public class RegisActivity extends YDBaseActivity implements View.OnClickListener {
	/** 调用接口地址 */
	String registerPath;
	/** 短信验证码请求地址 */
	String codePath = "";
	/** 手机号码输入控件. */
	EditText phoneEdit;
	/** 密码输入控件. */
	private EditText usernameEdit;
	/** 确认密码输入控件. */
	private EditText confirmPassEdit;
	/** 验证码输入控件. */
	private EditText codeEdit;
	/** 昵称输入控件. */
	private EditText nicknameEdit;
	/** 删除图标. */
	private ImageView deleteImage;
	/** 确定按钮. */
	private Button submitButton;
	/** 获取验证码按钮. */
	Button sendCodeButton;
	/** 加载对话框. */
	ProgressDialogHelper loadingDialog;
	/** 返回键. */
	private LinearLayout commonBackLayout;
	public Handler sendCodeHandler = new RegisterResultHandler(this);
	public Handler registerHandler = new RegisResultHandler(this);
	public Handler checkHandler = new SendCodeCountdownHandler(this);

	/** 初始化控件. */
	public void initViews() {
		deleteImage = (ImageView) findViewById(R.id.iv_delete);
		deleteImage.setOnClickListener(new RegisBackClickListener(this));
		commonBackLayout = (LinearLayout) findViewById(R.id.commonListBak);
		commonBackLayout.setOnClickListener(new RegisToolbarBackListener(this));
		// The dialog helper is created here so submitRegistration can show it, so initViews must
		// run before any click is handled.
		loadingDialog = new ProgressDialogHelper(this);
		phoneEdit = (EditText) findViewById(R.id.et_regis_phone);
		usernameEdit = (EditText) findViewById(R.id.et_regis_usename);
		confirmPassEdit = (EditText) findViewById(R.id.et_regis_sure);
		codeEdit = (EditText) findViewById(R.id.et_regis_code);
		sendCodeButton = (Button) findViewById(R.id.tv_regis_send);
		sendCodeButton.setOnClickListener(this);
		submitButton = (Button) findViewById(R.id.tv_regis_suresend);
		submitButton.setOnClickListener(this);
		nicknameEdit = (EditText) findViewById(R.id.et_regis_nc);
	}

	/** 注册信息. */
	public void submitRegistration() {
		// The dialog is shown on the UI thread before the worker thread starts.
		loadingDialog.showDialog("加载中。。。");
		new Thread(new RegisPostRequestRunnable(this)).start();
	}

	/** 请求下发验证码。 */
	public void requestCode() {
		new Thread(new RegisLoggedRequestRunnable(this)).start();
	}

	/** 在子线程中执行请求. */
	public void verifyRegistration() {
		new Thread(new SendCodeCountdownRunnable(this)).start();
	}

	/** 获取验证码或确定注册. */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_regis_send:
			// Spaces are removed before the check, so "12 34" is sent as phone_num=1234 and
			// all-space input shows the prompt instead of sending a request.
			if (phoneEdit.getText().toString().replaceAll(" ", "").equals("")) {
				Toast.makeText(RegisActivity.this, "请输入手机号\t", Toast.LENGTH_LONG).show();
			} else {
				codePath = AppConfig.baseUrl + "/match/Match.ashx?m=1&phone_num="
						+ phoneEdit.getText().toString().replaceAll(" ", "");
				LogUtils.printDebug("----------CODE_PATH-----------------" + codePath);
				requestCode();
			}
			break;
		case R.id.tv_regis_suresend:
			// Every value has its spaces removed and is passed through ApiClient.encodeParam, and
			// the password is taken from usernameEdit. The URL is rebuilt on every tap before
			// validation, so registerPath is refreshed even when the form is then rejected.
			registerPath = AppConfig.baseUrl + "/User/UserHandle.ashx?" + "m=9" + "&un="
					+ ApiClient.encodeParam(phoneEdit.getText().toString().replaceAll(" ", "")) + "&pswd="
					+ ApiClient.encodeParam(usernameEdit.getText().toString().replaceAll(" ", "")) + "&code="
					+ ApiClient.encodeParam(codeEdit.getText().toString().replaceAll(" ", "")) + "&rn="
					+ ApiClient.encodeParam(nicknameEdit.getText().toString().replaceAll(" ", ""));
			// 日志中隐藏密码
			LogUtils.printDebug("_________PATH_______________" + registerPath.replaceAll("pswd=[^&]*", "pswd=***"));
			// The passwords are compared as raw text, spaces included, and on a mismatch only the
			// confirm field is cleared; the nickname is checked for emptiness after its spaces are
			// removed.
			if (!usernameEdit.getText().toString().equals(confirmPassEdit.getText().toString())) {
				Toast.makeText(RegisActivity.this, "请确认密码", Toast.LENGTH_LONG).show();
				confirmPassEdit.setText("");
			} else if (nicknameEdit.getText().toString().replaceAll(" ", "").equals("")) {
				Toast.makeText(RegisActivity.this, "请输入昵称", Toast.LENGTH_LONG).show();
			} else {
				submitRegistration();
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Application_ttd.getInstance().addActivity(this);
		setContentView(R.layout.regis);
		initViews();
	}
}
