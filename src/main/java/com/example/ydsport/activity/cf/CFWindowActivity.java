/*
 * Small input window for a circle comment: the send button returns the typed text under the "send"
 * extra with result code 10 and then closes the window. The isMain extra picks whether the
 * returned Intent names CFMainActivity or CFSingleActivity as its component.
 */
package com.example.ydsport.activity.cf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.example.ydsport.R;
import com.example.ydsport.activity.YDBaseActivity;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.KeyboardUtil;

public class CFWindowActivity extends YDBaseActivity implements View.OnClickListener {

	private Button sendButton;
	private EditText contentEdit;
	private LinearLayout windowLayout;
	/**
	 * False unless the starter passes isMain as true; a missing bundle or key leaves the default.
	 */
	private boolean isMain;

	public void initViews() {
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			isMain = bundle.getBoolean("isMain");
		}

		sendButton = (Button) findViewById(R.id.tv_cf_send);
		// Only tv_cf_send is handled in onClick; other views fall into the default case.
		sendButton.setOnClickListener(this);
		windowLayout = (LinearLayout) findViewById(R.id.ll_cf_window);
		contentEdit = (EditText) findViewById(R.id.et_cf_con);
		// 默认获得焦点
		contentEdit.setFocusable(true);
		contentEdit.requestFocus();
		windowLayout.setOnTouchListener(new FinishTouchListener(this));
	}

	/**
	 * 发送输入内容并返回上一页
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_cf_send:
			Intent data = null;
			if (isMain) {
				data = new Intent(CFWindowActivity.this, CFMainActivity.class);
			} else {
				data = new Intent(CFWindowActivity.this, CFSingleActivity.class);
			}
			Bundle bundle = new Bundle();
			// The text is sent as it stands, which is an empty string when nothing was typed.
			bundle.putString("send", contentEdit.getText().toString());
			data.putExtras(bundle);
			// The result is set before finish so that it reaches the starting activity.
			setResult(10, data);
			KeyboardUtil.hideKeyboard(this, sendButton);
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Application_ttd.getInstance().addActivity(this);
		setContentView(R.layout.cf_window);
		initViews();
	}

}
