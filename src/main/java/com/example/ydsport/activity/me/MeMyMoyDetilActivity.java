/*
 * Shows the MoyDto list passed in the "list" extra through MoneyRecordAdapter, and hands row
 * clicks to MoyDetailItemClickListener.
 */
package com.example.ydsport.activity.me;

import java.util.List;

import android.os.Bundle;
import android.widget.ListView;

import com.example.ydsport.R;
import com.example.ydsport.activity.YDBaseActivity;
import com.example.ydsport.adapter.MoneyRecordAdapter;
import com.example.ydsport.bean.MoyDto;
import com.example.ydsport.utils.Application_ttd;

/**
 * 余额明细列表（extra list: MoyDto 列表），点一行看详情
 */
public class MeMyMoyDetilActivity extends YDBaseActivity {
	List<MoyDto> dataList;
	ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.me_moy_detil);
		Application_ttd.getInstance().addActivity(this);
		// Unchecked cast of the serialized extra; it is null when "list" is absent.
		dataList = (List<MoyDto>) getIntent().getSerializableExtra("list");
		findViewById(R.id.commonListBak).setOnClickListener(new MoyDetailBackClickListener(this));
		listView = (ListView) findViewById(R.id.listView);
		listView.setAdapter(new MoneyRecordAdapter(this, dataList));
		listView.setOnItemClickListener(new MoyDetailItemClickListener(this));
	}
}
