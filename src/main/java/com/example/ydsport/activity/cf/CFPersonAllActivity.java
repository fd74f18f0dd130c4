/*
 * Shows one user's posts. The id, name and head extras from the starting intent fill the title and
 * avatar, and the id builds the m=1 list URL that PersonLoadTask fetches on a new thread. msgList
 * starts empty and is bound to CfMsgAdapter before the fetch, with PersonHandler, created on the
 * main thread, as the activity's handler.
 */
package com.example.ydsport.activity.cf;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.activity.YDBaseActivity;
import com.example.ydsport.adapter.CfMsgAdapter;
import com.example.ydsport.bean.CfLstMsgDto;
import com.example.ydsport.utils.AppConfig;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

/**
 * 某人的全部动态，按天分组；点一条打开详情。
 */
public class CFPersonAllActivity extends YDBaseActivity {
	List<CfLstMsgDto> msgList = new ArrayList<CfLstMsgDto>();
	CfMsgAdapter msgAdapter;
	Handler handler = new PersonHandler(this);
	int userId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Application_ttd.getInstance().addActivity(this);
		setContentView(R.layout.cf_person_all);
		Bundle bundle = getIntent().getExtras();
		// getInt returns 0 when the id extra is missing, and that 0 then goes into the user_id
		// query.
		userId = bundle.getInt("id");
		((TextView) findViewById(R.id.commonListTitle)).setText(bundle.getString("name"));
		ImageLoader2.displayImage((ImageView) findViewById(R.id.iv_cf_person_head), bundle.getString("head"));
		findViewById(R.id.commonListBak).setOnClickListener(new PersonBackListener(this));
		ListView listView = (ListView) findViewById(R.id.lv_cf_person_all);
		msgAdapter = new CfMsgAdapter(this, msgList);
		listView.setAdapter(msgAdapter);
		// Started last, after the adapter is attached, so no reply can arrive before there is a
		// list to show it.
		new Thread(new PersonLoadTask(this, AppConfig.sportResultUrl + "m=1&user_id=" + userId)).start();
	}
}
