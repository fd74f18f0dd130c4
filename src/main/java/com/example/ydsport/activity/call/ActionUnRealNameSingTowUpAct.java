/*
 * Doubles signup for an anonymous event. The event item id comes from "event_item_id", or else
 * from the id of the ActionDataDto passed in. The partner is picked on another screen and returned
 * through onActivityResult with request code 100. submitSignup refuses to go on until a partner is
 * set, then runs UnRealNameSignupTask on a thread; results come back through resultHandler.
 */
package com.example.ydsport.activity.call;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.ydsport.R;
import com.example.ydsport.activity.YDBaseActivity;
import com.example.ydsport.bean.ActionDataDto;

/**
 * 匿名赛双打报名：选择搭档、填写队名，MatchLite m=4 提交
 */
public class ActionUnRealNameSingTowUpAct extends YDBaseActivity {
	Context context;
	String requestUrl;
	String eventItemId;
	String partnerId;
	EditText teamNameEdit;
	private TextView partnerText;
	Handler resultHandler = new UnRealNameResultHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.call_unrealname_double);
		context = this;
		Bundle bundle = getIntent().getExtras();
		eventItemId = bundle.getString("event_item_id");
		// If the extras have neither "event_item_id" nor an ActionDataDto, this fallback throws on
		// null.
		if (eventItemId == null) {
			// ActionCanActivity 传入所选项目本身
			eventItemId = ((ActionDataDto) bundle.getSerializable("ActionDataDto")).getId();
		}
		LinearLayout back = (LinearLayout) findViewById(R.id.commonListBak);
		back.setOnClickListener(new UnRealNameCloseListener(this));
		partnerText = (TextView) findViewById(R.id.tv_partner);
		partnerText.setOnClickListener(new UnRealNameChooseFriendListener(this));
		teamNameEdit = (EditText) findViewById(R.id.team);
		findViewById(R.id.tv_call_mySign1).setOnClickListener(new UnRealNameSubmitListener(this));
	}

	public void submitSignup() {
		// partnerId is set only by a successful partner pick, so this check stops a submit without
		// one.
		if (partnerId == null) {
			Toast.makeText(this, "请选择搭档", Toast.LENGTH_SHORT).show();
			return;
		}
		new Thread(new UnRealNameSignupTask(this)).start();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Both the request code and RESULT_OK must match; a cancelled pick keeps the earlier
		// partner.
		if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
			partnerId = data.getStringExtra("partnerId");
			partnerText.setText(data.getStringExtra("partnerName"));
		}
	}
}
