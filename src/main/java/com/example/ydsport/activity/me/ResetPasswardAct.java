/*
 * Lets the user change their password. The three fields (old, new, confirm) each get a text
 * watcher, and the reset button gets ResetSubmitClickListener; updateButtonState and validateInput
 * are package-level methods those listeners can reach. When validation passes, resetPassword shows
 * a progress dialog, stores an encoded request address in requestUrl and runs ResetPasswordTask on
 * a new thread, with ResetPasswordHandler as the shared handler.
 */
package com.example.ydsport.activity.me;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.example.ydsport.R;
import com.example.ydsport.activity.YDBaseActivity;
import com.example.ydsport.utils.AppConfig;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.RollProgressDialog;
import com.example.ydsport.utils.StringUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 重置密码
 * 
 */
public class ResetPasswardAct extends YDBaseActivity {
	private LinearLayout backLayout;
	private EditText oldPwdEdit;
	private EditText newPwdEdit;
	private EditText confirmPwdEdit;
	private Button resetButton;

	Activity activity;
	RollProgressDialog loadingDialog;
	Handler handler = new ResetPasswordHandler(this);
	String requestUrl = "";

	/**
	 * 初始化
	 */
	private void init() {
		initActivity();
		initViews();
	}

	/**
	 * 请求服务
	 */
	private void resetPassword(String oldPwd, String newPwd) {
		loadingDialog = new RollProgressDialog(activity);
		loadingDialog.show();
		// 用户重设密码的接口
		requestUrl = AppConfig.userHandleUrlM13 + "old_pswd=" + encodeParam(oldPwd)
				+ "&new_pswd=" + encodeParam(newPwd);

		// Both passwords are URL-encoded, and no separator is added before old_pswd, so
		// AppConfig.userHandleUrlM13 must already end with one; the task gets this activity and
		// the address sits in requestUrl.
		new Thread(new ResetPasswordTask(this)).start();
	}

	private static String encodeParam(String value) {
		try {
			// e.g. "a b&c" becomes "a+b%26c", so spaces and ampersands cannot break the query.
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// Every Java platform supports UTF-8, so this branch is not expected to run; the
			// checked exception is rethrown unchecked.
			throw new IllegalStateException(e);
		}
	}

	private void initActivity() {
		activity = this;
	}

	private void initViews() {
		backLayout = (LinearLayout) findViewById(R.id.commonListBak);
		backLayout.setOnClickListener(new ResetFinishClickListener(this));
		oldPwdEdit = (EditText) findViewById(R.id.et_old_pw);
		newPwdEdit = (EditText) findViewById(R.id.et_new_pw);
		confirmPwdEdit = (EditText) findViewById(R.id.et_sure_pw);

		oldPwdEdit.addTextChangedListener(new OldPwdWatcher(this));
		newPwdEdit.addTextChangedListener(new NewPwdWatcher(this));
		confirmPwdEdit.addTextChangedListener(new ConfirmPwdWatcher(this));

		resetButton = (Button) findViewById(R.id.bt_reset_pw);
		resetButton.setOnClickListener(new ResetSubmitClickListener(this));
	}

	/**
	 * 更新按钮状态
	 */
	final void updateButtonState() {
		// The button is red and enabled only while all three fields are non-empty; any empty field
		// turns it grey and disables it.
		if (StringUtils.isNotEmpty(oldPwdEdit.getText().toString())
				&& StringUtils.isNotEmpty(newPwdEdit.getText().toString())
				&& StringUtils.isNotEmpty(confirmPwdEdit.getText().toString())) {
			resetButton.setBackgroundResource(R.drawable.bt_red);
			resetButton.setEnabled(true);
			resetButton.setTextColor(getResources().getColor(R.color.white));
		} else {
			resetButton.setBackgroundResource(R.drawable.bt_gray);
			resetButton.setEnabled(false);
			resetButton.setTextColor(getResources().getColor(
					R.color.bg_left_menu_bottom));
		}
	}

	/**
	 * 验证输入
	 */
	final void validateInput() {
		// Checks run in field order and stop at the first failure, showing one toast.
		if (StringUtils.isEmpty(oldPwdEdit.getText().toString())) {
			Toast.makeText(activity, "请输入原密码", Toast.LENGTH_SHORT).show();
		} else if (StringUtils.isEmpty(newPwdEdit.getText().toString())) {
			Toast.makeText(activity, "请输入新密码", Toast.LENGTH_SHORT).show();
		} else if (StringUtils.isEmpty(confirmPwdEdit.getText().toString())) {
			Toast.makeText(activity, "请再次输入新密码", Toast.LENGTH_SHORT).show();
		} else if (!confirmPwdEdit.getText().toString()
				.equals(newPwdEdit.getText().toString())) {
			Toast.makeText(activity, "两次输入的密码不同，请重新输入", Toast.LENGTH_SHORT).show();
			// A mismatch clears both new-password fields but keeps the old password.
			newPwdEdit.setText("");
			confirmPwdEdit.setText("");
			newPwdEdit.setFocusable(true);
		} else {
			// The confirm text equals the new text at this point, so the value sent is the new
			// password.
			resetPassword(oldPwdEdit.getText().toString(), confirmPwdEdit
					.getText().toString());
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Application_ttd.getInstance().addActivity(this);
		setContentView(R.layout.me_reset_passward);
		init();
	}
}
