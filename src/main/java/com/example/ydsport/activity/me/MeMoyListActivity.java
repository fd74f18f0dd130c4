/*
 * Shows one balance record, passed as the MoyDto extra, in three text views.
 */
package com.example.ydsport.activity.me;

import android.os.Bundle;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.activity.YDBaseActivity;
import com.example.ydsport.bean.MoyDto;
import com.example.ydsport.utils.Application_ttd;

/**
 * 一笔余额变动，extras: id, MoyDto
 */
public class MeMoyListActivity extends YDBaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.me_moy_list);
		Application_ttd.getInstance().addActivity(this);
		// The MoyDto extra must be present, because the setText calls below read it with no null
		// check.
		MoyDto moy = (MoyDto) getIntent().getSerializableExtra("MoyDto");
		findViewById(R.id.commonListBak).setOnClickListener(new MoyListBackClickListener(this));
		((TextView) findViewById(R.id.moy_money)).setText(moy.getName());
		((TextView) findViewById(R.id.moy_name)).setText(moy.getDescription());
		((TextView) findViewById(R.id.moy_date)).setText(moy.getCreatedDate());
	}
}
