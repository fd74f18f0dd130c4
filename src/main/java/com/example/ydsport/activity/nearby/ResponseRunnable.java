/*
 * Calls ApiClient.fetchMatchData on whatever thread runs it and reports to Neartalk's handler.
 * Message 1101 carries the RtCode in arg1 and the Msg in obj; 1102 is sent when the response is
 * not valid JSON.
 */
package com.example.ydsport.activity.nearby;

import android.os.Message;

import com.example.ydsport.utils.ApiClient;
import com.example.ydsport.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

class ResponseRunnable implements Runnable {

		final Neartalk mNeartalk;

		ResponseRunnable(Neartalk mNeartalk) {
			this.mNeartalk = mNeartalk;
		}

		@Override
		public void run() {
			String response = ApiClient.fetchMatchData(mNeartalk);
			LogUtils.printDebug("----response----" + response);
			try {
				JSONObject jo = new JSONObject(response);
				// optInt and optString give 0 and "" when a field is missing.
				int rtCode = jo.optInt("RtCode");
				String message = jo.optString("Msg");
				Message msg = new Message();
				msg.arg1 = rtCode;
				msg.obj = message;
				msg.what = 1101;
				mNeartalk.handler.sendMessage(msg);
			} catch (JSONException e) {
				e.printStackTrace();
				mNeartalk.handler.sendEmptyMessage(1102);
			}
		}
	}
