/*
 * The activity is its own click listener for its three option views; onClick sets the matching
 * result code with no data intent, then finishes.
 */
package com.example.ydsport.activity.cf;

import android.os.Bundle;
import android.view.View;

import com.example.ydsport.R;
import com.example.ydsport.activity.YDBaseActivity;

/**
 * 谁可以看：保密、仅好友、任何人，分别以结果码 100、101、102 返回发布页。
 */
public class CFPowerActivity extends YDBaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cf_power);
		findViewById(R.id.tv_power_secret).setOnClickListener(this);
		findViewById(R.id.tv_power_friend).setOnClickListener(this);
		findViewById(R.id.tv_power_all).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_power_secret:
			setResult(100);
			break;
		case R.id.tv_power_friend:
			setResult(101);
			break;
		case R.id.tv_power_all:
			setResult(102);
			break;
		}
		// Runs after the switch for any click, so every tap closes the screen; an id outside the
		// three cases finishes without setting a result.
		finish();
	}
}
