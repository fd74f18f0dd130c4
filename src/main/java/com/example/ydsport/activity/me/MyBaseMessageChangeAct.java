/*
 * Edits one profile field. onCreate fills the title and current value from the extras. onClick,
 * shared by the back and save buttons, either closes the screen or sends the trimmed value with
 * m=15, the token and the IMEI through SaveChangeRequest on a background thread.
 */
package com.example.ydsport.activity.me;

import java.util.HashMap;
import java.util.Map;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.utils.DeviceUtils;
import com.example.ydsport.activity.YDBaseActivity;
import com.example.ydsport.utils.Application_ttd;

/**
 * 修改一项个人资料，extras: title, prop_id (-1 姓名, 0 签名, n 资料项 n-1), prop_value
 */
public class MyBaseMessageChangeAct extends YDBaseActivity implements View.OnClickListener {
	Context context;
	int changeType;
	String inputValue;
	Map<String, String> params;
	Handler handler = new ChangeInfoHandler(this);
	private EditText valueEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.me_base_message_change);
		Application_ttd.getInstance().addActivity(this);
		context = this;
		// A missing prop_id falls back to 0, the same as an explicit 0.
		changeType = getIntent().getIntExtra("prop_id", 0);
		((TextView) findViewById(R.id.commonListTitle)).setText(getIntent().getStringExtra("title"));
		valueEdit = (EditText) findViewById(R.id.et_value);
		valueEdit.setText(getIntent().getStringExtra("prop_value"));
		findViewById(R.id.commonListBak).setOnClickListener(this);
		findViewById(R.id.bt_save).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Any click other than the save button closes the screen; the back row is the only other
		// view wired here.
		if (v.getId() != R.id.bt_save) {
			finish();
			return;
		}
		inputValue = valueEdit.getText().toString().trim();
		// params is rebuilt on each save, so the background request reads only this click's
		// values.
		params = new HashMap<String, String>();
		params.put("m", "15");
		params.put("token", DeviceUtils.getToken(this));
		params.put("imei", Application_ttd.getInstance().fetchImei(this));
		params.put("prop_id", String.valueOf(changeType));
		params.put("prop_value", inputValue);
		new Thread(new SaveChangeRequest(this)).start();
	}
}
