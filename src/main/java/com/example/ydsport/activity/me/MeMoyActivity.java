/*
 * Shows the balance passed in the money extra and a pull-to-refresh list of balance records.
 * loadData records the page and starts WalletPageLoader on a new thread. parseResponse appends the
 * parsed records to dataList, the list the adapter displays. A receiver for the addmoney broadcast
 * stays registered from onCreate to onDestroy.
 */
package com.example.ydsport.activity.me;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.activity.YDBaseActivity;
import com.example.ydsport.adapter.MoneyRecordAdapter;
import com.example.ydsport.bean.MoyDto;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.view.PullListView;

/**
 * 余额明细（wallet m=2，分页），extra: money
 */
public class MeMoyActivity extends YDBaseActivity {
	PullListView listView;
	int pageIndex;
	List<MoyDto> dataList = new ArrayList<MoyDto>();
	BaseAdapter adapter;
	Handler handler = new MoyResponseHandler(this);
	private AddMoneyReceiver receiver;

	final void loadData(int page) {
		// Set before the thread starts, so anything reading pageIndex while the response arrives
		// sees the page being loaded; the first load uses page 0.
		pageIndex = page;
		new Thread(new WalletPageLoader(this, page)).start();
	}

	/**
	 * Appends one MoyDto per array element and never clears dataList itself.
	 */
	final void parseResponse(String json) {
		try {
			JSONArray array = new JSONArray(json);
			for (int i = 0; i < array.length(); i++) {
				dataList.add(new MoyDto(array.getJSONObject(i)));
			}
		} catch (JSONException e) {
			// If an element fails to parse, the records added before it stay and the rest are
			// skipped.
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.me_moy);
		Application_ttd.getInstance().addActivity(this);
		findViewById(R.id.commonListBak).setOnClickListener(new BackClickListener3(this));
		((TextView) findViewById(R.id.tv_cash)).setText(getIntent().getStringExtra("money") + "元");
		findViewById(R.id.tv_detail).setOnClickListener(new MoyDetailOpenListener(this));
		listView = (PullListView) findViewById(R.id.pull_list);
		adapter = new MoneyRecordAdapter(this, dataList);
		listView.setAdapter(adapter);
		listView.setonRefreshListener(new MoyRefreshListener(this));
		receiver = new AddMoneyReceiver(this);
		// Paired with unregisterReceiver in onDestroy.
		registerReceiver(receiver, new IntentFilter("addmoney"));
		loadData(0);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(receiver);
	}
}
