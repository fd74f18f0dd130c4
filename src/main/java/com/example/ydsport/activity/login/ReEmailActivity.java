/*
 * Screen with one email field and a confirm area. initViews attaches ReEmailClickListener to the
 * confirm layout, and sendEmailRequest runs ReEmailRequestTask with the given path on a new
 * thread.
 */
package com.example.ydsport.activity.login;

import android.os.Bundle;
import android.os.Handler;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.example.ydsport.R;
import com.example.ydsport.activity.YDBaseActivity;
import com.example.ydsport.utils.Application_ttd;

public class ReEmailActivity extends YDBaseActivity {
	Handler resultHandler = new ReEmailHandler(
			this);
	EditText emailInput;

	private LinearLayout sureLayout;

	public void initViews() {
		emailInput = (EditText) findViewById(R.id.et_email);
		sureLayout = (LinearLayout) findViewById(R.id.tv_sure);
		sureLayout.setOnClickListener(new ReEmailClickListener(
				this));
	}

	public void sendEmailRequest(String path) {
		new Thread(new ReEmailRequestTask(this, path)).start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Application_ttd.getInstance().addActivity(this);
		setContentView(R.layout.reemail);
		// Must run after setContentView, since the findViewById lookups depend on the reemail
		// layout.
		initViews();
	}
}
