/*
 * Shows a singles signup form with name and phone prefilled from the app-wide user fields; back
 * returns result code 300 instead of the default cancel.
 */
package com.example.ydsport.activity.call;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.activity.YDBaseActivity;
import com.example.ydsport.utils.Application_ttd;

public class ActionSingleActivity extends YDBaseActivity {
	private TextView nameText;
	private EditText phoneEdit;
	EditText teamEdit;
	private TextView mySignButton;
	public void initViews(){
		LinearLayout back=(LinearLayout) findViewById(R.id.commonListBak);
		back.setOnClickListener(new SingleBackListener(this));
		nameText=(TextView) findViewById(R.id.name);
		phoneEdit=(EditText) findViewById(R.id.phone);
		teamEdit=(EditText) findViewById(R.id.team);
		mySignButton=(TextView) findViewById(R.id.tv_call_mySign1);
		nameText.setText(Application_ttd.getInstance().userName);
		phoneEdit.setText(Application_ttd.getInstance().phoneNum);
		mySignButton.setOnClickListener(new SingleConfirmListener(this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.action_single);
		initViews();
	}
	
	@Override
	public void onBackPressed() {
		// Replaces default back handling: the activity finishes with result code 300 and an intent
		// naming ActionCanActivity, which the caller receives only if it started this screen for a
		// result.
		Intent intent=new Intent(this,ActionCanActivity.class);
		setResult(300, intent);
		finish();
	}
}
