/*
 * Parses the sport list reply, which must be a top-level JSON array, into CFMysportData items.
 */
package com.example.ydsport.activity.cf;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.example.ydsport.bean.CFMysportData;

import org.json.JSONArray;
import org.json.JSONException;

class MySportHandler extends Handler {
	final CFMySport activity;

	MySportHandler(CFMySport activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		try {
			JSONArray array = new JSONArray((String) msg.obj);
			// Cleared only after the array parses, so a reply that is not an array keeps the old
			// list and shows the failure toast.
			activity.sports.clear();
			for (int i = 0; i < array.length(); i++) {
				activity.sports.add(new CFMysportData(array.getJSONObject(i)));
			}
			activity.sportAdapter.notifyDataSetChanged();
		} catch (JSONException e) {
			Toast.makeText(activity, "获取失败", Toast.LENGTH_SHORT).show();
		}
	}
}
