/*
 * Handles the response posted by MeOtherNameTRequestTask. On RtCode 1 it shows the server message,
 * broadcasts "xgname" and closes the activity.
 */
package com.example.ydsport.activity.me;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

class MeOtherNameTResultHandler extends Handler {
	final MeOtherNameTActivity activity;

	MeOtherNameTResultHandler(MeOtherNameTActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		String result = (String) msg.obj;
		System.out.println("-----------request--------" + result);
		// A null response, an RtCode other than 1, or JSON that fails to parse all leave the
		// screen open and show nothing.
		if (result != null) {
			try {
				JSONObject result_obj = new JSONObject(result);
				if (result_obj.getInt("RtCode") == 1) {
					Toast.makeText(activity, result_obj.getString("Msg"), Toast.LENGTH_LONG).show();
					// Receivers of "xgname" learn that the change was saved, with no extras
					// attached.
					Intent intent = new Intent("xgname");
					activity.sendBroadcast(intent);
					activity.finish();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
