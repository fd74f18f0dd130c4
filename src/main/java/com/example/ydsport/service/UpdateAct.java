/*
 * Activity that reads a YDVersion and an isAuto flag from its start intent, then immediately shows
 * a confirm dialog asking whether to upgrade. UpdateCancelListener and UpdateConfirmListener
 * handle the two buttons.
 */
package com.example.ydsport.service;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.example.ydsport.R;
import com.example.ydsport.activity.YDBaseActivity;
import com.example.ydsport.bean.YDVersion;
import com.example.ydsport.utils.DialogUtil;

public class UpdateAct extends YDBaseActivity {
	Activity activity;
	private int autoMode = 0;
	YDVersion version;

	private void showUpdateDialog() {
		DialogUtil.showConfirm(activity, "发现新版本，是否升级?", "取消", "确定",
				new UpdateCancelListener(this), new UpdateConfirmListener(this));
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Cancels the dialog DialogUtil keeps for this activity before finishing.
		DialogUtil.getDialog(activity).cancel();
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_dialog_update_2);
		activity = this;
		// The obj extra must hold a serializable YDVersion. isAuto defaults to 0 when absent.
		this.version = (YDVersion) getIntent().getSerializableExtra("obj");
		autoMode = getIntent().getIntExtra("isAuto", 0);
		Log.v("update", "isAuto = " + autoMode);
		showUpdateDialog();
	}

}
