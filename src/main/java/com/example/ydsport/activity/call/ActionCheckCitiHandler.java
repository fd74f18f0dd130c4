/*
 * Receives a raw server response in msg.obj and has the activity parse it into its city list. It
 * then wraps that list in a fresh adapter and attaches it to the city list view.
 */
package com.example.ydsport.activity.call;

import android.os.Handler;
import android.os.Message;

import com.example.ydsport.adapter.ActionCityAdapter;

class ActionCheckCitiHandler extends Handler
{
	final ActionCheckCitiActivity activity;

	ActionCheckCitiHandler(ActionCheckCitiActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg)
	{
		String response = (String)msg.obj;
		activity.cityList = activity.parseCities(response);
		activity.cityAdapter = new ActionCityAdapter(activity, activity.cityList);
		activity.cityListView.setAdapter(activity.cityAdapter);
	}
}
