/*
 * Collects a username and password for binding an account. initViews stores the "type" extra in
 * loginType and hides the unpass layout when it is "2". A click on the bind row starts
 * BindingSubmitRunnable on a new thread only when both fields are non-empty, and otherwise shows
 * the login input warning dialog. uiHandler is a BindingResponseHandler bound to this activity.
 */
package com.example.ydsport.activity.me;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.example.ydsport.R;
import com.example.ydsport.activity.YDBaseActivity;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.DialogUtil;
import com.example.ydsport.utils.EditTextValidator;

public class MeBindingActivity extends YDBaseActivity implements View.OnClickListener  {
	private LinearLayout bindRow,unpassLayout;
	EditText usernameEdit, passwordEdit;
	private String  loginType;
	public void initViews(){
		
			Bundle bundle = getIntent().getExtras();
			if (bundle!=null) {
				loginType = bundle.getString("type");
			}
		
		unpassLayout = (LinearLayout) findViewById(R.id.unpass);
		bindRow = (LinearLayout) findViewById(R.id.ll_bd);
		
		usernameEdit = (EditText)findViewById(R.id.et_login_usename);
		passwordEdit = (EditText) findViewById(R.id.et_login_password);
		bindRow.setOnClickListener(this);
		// MeBindActivity passes "1" or "3" here, so screens opened from it keep the unpass layout
		// visible.
		if (loginType.equals("2")) {
			unpassLayout.setVisibility(View.GONE);
		}
	}
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Application_ttd.getInstance().addActivity(MeBindingActivity.this);
		setContentView(R.layout.me_binding);
		initViews();
		
	}
	Handler uiHandler = new BindingResponseHandler(this);

	/**
	 * Called only after onClick has checked both fields; the runnable receives the activity itself
	 * rather than any field values.
	 */
	public void bindAccount() {
		
		new Thread(new BindingSubmitRunnable(this)).start();
	}

	
	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		case R.id.ll_bd:
			if (EditTextValidator.isNotEmpty(usernameEdit)&&EditTextValidator.isNotEmpty(passwordEdit)) {
				bindAccount();
			}else {
				DialogUtil.showAlert(MeBindingActivity.this, getResources()
						.getString(R.string.logininputwarn),
						getResources().getString(R.string.allright),
						new BindingCancelClickListener(this));
			}
			break;

		default:
			break;
		}
		
	}

	
}
