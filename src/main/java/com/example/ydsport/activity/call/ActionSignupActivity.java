/*
 * Runs a doubles signup form for one event. onCreate caches the app singleton, then initViews
 * fills the header from the extras and the stored user name. Pressing submit checks that two
 * fields are filled before SignupSubmitTask runs on a background thread, and submitSignup starts
 * SignupRequestTask behind a loading dialog. The two tasks report to the two handlers below.
 */
package com.example.ydsport.activity.call;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.activity.YDBaseActivity;
import com.example.ydsport.bean.ActionDataDto;
import com.example.ydsport.bean.FunItem;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.DialogUtil;
import com.example.ydsport.utils.EditTextValidator;
import com.example.ydsport.utils.ImageLoader2;
import com.example.ydsport.utils.LogUtils;
import com.example.ydsport.utils.ProgressDialogHelper;
import com.example.ydsport.view.RoundAngleImageView;

import java.util.ArrayList;

public class ActionSignupActivity extends YDBaseActivity implements
		View.OnClickListener {
	LinearLayout windowLayout;
	private RoundAngleImageView actionImage;
	private TextView dataText, nameText, actionNameText;
	private TextView titleText;
	Button submitButton;
	ActionDataDto actionData;
	ProgressDialogHelper loadingDialog;
	private ActionDataDto actionDataItem;
	String lastText;
	EditText teamsEdit, nameEdit, userNameEdit;
	TextView warnText;
	/**
	 * The handlers receive results from the check task and the submit task respectively.
	 */
	Handler checkHandler = new SignupResponseHandler(this);
	Handler signHandler = new SignupResultHandler(this);
	private ArrayList<FunItem> funItems;
	private Application_ttd appSettings;

	/**
	 * Builds a one-entry action list labelled with the beregis string, whose callback is
	 * SignupRegisterCallback.
	 */
	private void initFunItems() {
		String str = getResources().getString(R.string.beregis);
		funItems = new ArrayList<FunItem>();
		FunItem funItem = new FunItem(str, new SignupRegisterCallback(this));
		funItems.add(funItem);
	}

	public void initViews() {
		teamsEdit = (EditText) findViewById(R.id.teams);
		LinearLayout back = (LinearLayout) findViewById(R.id.commonListBak);
		back.setOnClickListener(new SignupBackClickListener(this));

		windowLayout = (LinearLayout) findViewById(R.id.window);
		windowLayout.setOnTouchListener(new SignupTouchListener(this));

		actionNameText = (TextView) findViewById(R.id.et_call_action_mename);
		// Reads appSettings, so onCreate must assign it before calling initViews.
		actionNameText.setText(appSettings.userName);

		initFunItems();
		// 最上面的title文字
		TextView t = (TextView) findViewById(R.id.commonListTitle);
		t.setText("双打报名");

		titleText = (TextView) findViewById(R.id.title);
		titleText.setText("项目");

		loadingDialog = new ProgressDialogHelper(this);

		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		// Both extras are read without a null check on the bundle; the header shows only the _it
		// item, while actionData is kept in its field.
		actionData = (ActionDataDto) bundle.get("ActionDataDto");
		actionDataItem = (ActionDataDto) bundle.get("ActionDataDto_it");
		actionImage = (RoundAngleImageView) findViewById(R.id.iv_call_action_sign);
		dataText = (TextView) findViewById(R.id.tv_call_data);
		nameText = (TextView) findViewById(R.id.tv_call_name);
		dataText.setText(actionDataItem.getDescription());
		nameText.setText(actionDataItem.getName());

		submitButton = (Button) findViewById(R.id.btn_call_allsign);
		submitButton.setOnClickListener(this);

		nameEdit = (EditText) findViewById(R.id.et_call_action_name);
		userNameEdit = (EditText) findViewById(R.id.et_call_action_usename);
		warnText = (TextView) findViewById(R.id.tv_call_warn);

		ImageLoader2.displayImage(actionImage, actionDataItem.getBannerImgUrl());
	}

	/**
	 * Starts the check on a new thread; the loading dialog is shown by onClick before this call.
	 */
	public void checkSignup() {
		Thread pageThread = new Thread(new SignupSubmitTask(this));
		pageThread.start();
	}

	/**
	 * Shows the loading dialog, then sends the signup on its own thread.
	 */
	public void submitSignup() {
		loadingDialog.showDialog(getResources().getString(R.string.load_ing));
		new Thread(new SignupRequestTask(this)).start();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_call_allsign:
			LogUtils.printDebug("-------------------dins-----------");
			// Only the name and user-name fields are required; the team field is not checked. When
			// either is empty, an alert is shown and no thread starts.
			if (EditTextValidator.isNotEmpty(nameEdit) && EditTextValidator.isNotEmpty(userNameEdit)) {
				loadingDialog.showDialog(getResources().getString(
						R.string.check_ing));
				checkSignup();
			} else {
				DialogUtil.showAlert(this, getResources().getString(
						R.string.inputwarn), getResources().getString(
						R.string.allright), new SignupCancelListener(this));
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Application_ttd.getInstance().addActivity(this);
		setContentView(R.layout.call_action_sign);
		// Cached before initViews, which reads userName from it.
		appSettings = Application_ttd.getInstance();
		initViews();
	}
}
