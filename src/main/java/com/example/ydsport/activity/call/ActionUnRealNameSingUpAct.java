/*
 * Singles signup for an anonymous event: the page pre-fills the phone field and wires the back and
 * confirm views to their listeners.
 */
package com.example.ydsport.activity.call;

import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.activity.YDBaseActivity;
import com.example.ydsport.utils.Application_ttd;

/**
 * 匿名赛单打报名：填写电话与队名，以 300 返回 ActionCanActivity
 */
public class ActionUnRealNameSingUpAct extends YDBaseActivity {
	Context context;
	EditText phoneEdit;
	EditText teamEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.call_unrealname_single);
		context = this;
		LinearLayout back = (LinearLayout) findViewById(R.id.commonListBak);
		back.setOnClickListener(new UnRealNameSingUpCloseListener(this));
		phoneEdit = (EditText) findViewById(R.id.phone);
		teamEdit = (EditText) findViewById(R.id.team);
		// The phone field starts with the number held on the application singleton, and the user
		// can still edit it.
		phoneEdit.setText(Application_ttd.getInstance().phoneNum);
		TextView sure = (TextView) findViewById(R.id.tv_call_mySign1);
		sure.setOnClickListener(new UnRealNameSingUpConfirmListener(this));
	}
}
