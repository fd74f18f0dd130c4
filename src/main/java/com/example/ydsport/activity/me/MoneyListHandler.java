/*
 * Main-thread Handler that receives the raw bill response in msg.obj, has MyMoney parse it into
 * bills and refreshes the list adapter.
 */
package com.example.ydsport.activity.me;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.example.ydsport.utils.LogUtils;

class MoneyListHandler extends Handler {
	private final MyMoney activity;
	
	MoneyListHandler(MyMoney activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		String response = (String) msg.obj;
		// A null response skips parsing and shows the no-bills toast for longer. A response that
		// parses to an empty list shows the short toast and still refreshes the adapter.
		if(response != null) {
			// 加载账单数据
			LogUtils.printDebug("----------------response-----------------" + response);
			activity.parseBills(response);
			if(activity.bills != null && activity.bills.size()>0) {
					
			} else {
				Toast.makeText(activity, "目前没有账单信息", Toast.LENGTH_SHORT).show();
			}
			
			System.out.println("-------------listMeMyPayDto------------------" + activity.bills.size());
			
			activity.adapter.notifyDataSetChanged();
			
		} else {
			Toast.makeText(activity, "目前没有账单信息", Toast.LENGTH_LONG).show();
		}
	}
}
