/*
 * Bill-list item click handler that opens MeMyMoneyAll with the tapped bill's trade number under
 * the key order.
 */
package com.example.ydsport.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

class MoneyItemClickListener implements AdapterView.OnItemClickListener {
	private final MyMoney activity;
	
	MoneyItemClickListener(MyMoney activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(activity, MeMyMoneyAll.class);
		Bundle bundle = new Bundle();
		// position counts the list's header views, so subtracting getHeaderViewsCount maps it to
		// the bills index; with one header, position 1 is bills.get(0).
		bundle.putString("order", activity.bills.get(position - activity.listView.getHeaderViewsCount()).getTradeNum());
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}
}
