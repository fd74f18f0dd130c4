/*
 * Lists the user's bills. onCreate starts MatchUrlRequest on a background thread. parseBills turns
 * a top-level JSON array into MeMyPayDto entries in bills, the same list MyPayAdapter shows. A row
 * tap goes to MoneyItemClickListener.
 */
package com.example.ydsport.activity.me;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import android.os.Bundle;
import android.os.Handler;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.example.ydsport.R;
import com.example.ydsport.activity.YDBaseActivity;
import com.example.ydsport.adapter.MyPayAdapter;
import com.example.ydsport.bean.MeMyPayDto;
import com.example.ydsport.utils.Application_ttd;

/**
 * 我的账单（Match m=26），点一行看账单详情
 */
public class MyMoney extends YDBaseActivity {
	Handler handler = new MoneyListHandler(this);
	List<MeMyPayDto> bills = new ArrayList<MeMyPayDto>();
	BaseAdapter adapter;
	ListView listView;

	final void parseBills(String json) {
		// Clearing first makes each parse replace the earlier bills. On malformed JSON the list
		// keeps only the entries read before the error.
		bills.clear();
		try {
			// The reply must be a bare array, not an object that wraps one.
			JSONArray array = new JSONArray(json);
			for (int i = 0; i < array.length(); i++) {
				bills.add(new MeMyPayDto(array.getJSONObject(i)));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.me_my_bills);
		Application_ttd.getInstance().addActivity(this);
		findViewById(R.id.commonListBak).setOnClickListener(new MoneyBackListener(this));
		listView = (ListView) findViewById(R.id.listView);
		adapter = new MyPayAdapter(this, bills);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new MoneyItemClickListener(this));
		new Thread(new MatchUrlRequest(this)).start();
	}
}
