/*
 * Takes the server's reply string from message.obj, parses it as JSON and shows its "Msg" field in
 * a long toast. A reply that is not JSON, or lacks "Msg", only prints a stack trace and shows
 * nothing.
 */
package com.example.ydsport.activity.login;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Service call hander
 * 
 */
class ReEmailHandler extends Handler {

	final ReEmailActivity activity;


	ReEmailHandler(ReEmailActivity reemailactivity) {
		activity = reemailactivity;
	}


	@Override
	public void handleMessage(Message message) {
		String msg = (String) message.obj;
		try {
			JSONObject jsonobject = new JSONObject(msg);
			Toast.makeText(activity, jsonobject.getString("Msg"), Toast.LENGTH_LONG).show();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
