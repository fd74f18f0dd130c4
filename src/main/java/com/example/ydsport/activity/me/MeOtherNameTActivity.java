/*
 * Reuses the rename layout for the ids given in the "id" and "idid" extras, both defaulting to 0,
 * and its field starts empty. Saving goes through MeOtherNameTProfessionalClickListener.
 * requestData runs MeOtherNameTRequestTask on a new thread for each URL, and the activity holds
 * MeOtherNameTResultHandler for results.
 */
package com.example.ydsport.activity.me;

import android.os.Bundle;
import android.os.Handler;
import android.widget.EditText;

import com.example.ydsport.R;
import com.example.ydsport.activity.YDBaseActivity;
import com.example.ydsport.utils.Application_ttd;

/**
 * 给专业赛项目起别名（Professional m=29），extras: id (场次), idid (项目)
 */
public class MeOtherNameTActivity extends YDBaseActivity {
	int meetingId;
	int itemId;
	EditText descEdit;
	Handler handler = new MeOtherNameTResultHandler(this);

	final void requestData(String url) {
		new Thread(new MeOtherNameTRequestTask(this, url)).start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.me_other_name);
		Application_ttd.getInstance().addActivity(this);
		meetingId = getIntent().getIntExtra("id", 0);
		itemId = getIntent().getIntExtra("idid", 0);
		descEdit = (EditText) findViewById(R.id.et_name);
		findViewById(R.id.commonListBak).setOnClickListener(new MeOtherNameTBackListener(this));
		findViewById(R.id.bt_save).setOnClickListener(new MeOtherNameTProfessionalClickListener(this));
	}
}
