/*
 * Receives a search response on the handler's thread. Only when RtCode is exactly 1 does it let
 * parseSearchList append rows and then notify searchAdapter, so the response text is parsed here
 * and again inside parseSearchList.
 */
package com.example.ydsport.activity.live;

import android.os.Handler;
import android.os.Message;

import org.json.JSONException;
import org.json.JSONObject;

class LiveSearchHandler extends Handler {
	LiveSearchHandler(LiveSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		String response = (String) msg.obj;
		System.out.println("------------response-------" + response);
		try {
			JSONObject jsonObject = new JSONObject(response);
			if (jsonObject.getInt("RtCode") == 1) {
				this.activity.parseSearchList(response);
				this.activity.searchAdapter.notifyDataSetChanged();
			}
		} catch (JSONException e) {
			// A malformed response is only logged here; unlike the live list handlers, no toast is
			// shown.
			e.printStackTrace();
		}
	}

	final LiveSearchActivity activity;
}
