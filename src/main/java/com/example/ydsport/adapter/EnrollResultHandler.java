/*
 * Handles the reply to an enroll check for the action at list index msg.what. It parses the reply
 * JSON and, when RtCode is "0", marks that action enrollable, stores a marker in its errorMsg and
 * broadcasts an intent with action "true". The reply's Msg text is then shown as a toast whatever
 * the code.
 */
package com.example.ydsport.adapter;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.example.ydsport.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

class EnrollResultHandler extends Handler {
	final ActionDisAdapter adapter;

	EnrollResultHandler(ActionDisAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void handleMessage(Message msg) {
		// Runs before the null check, so the progress dialog closes even when no reply arrived.
		adapter.helper.dismissDialog();
		String data = (String) msg.obj;
		
		LogUtils.printDebug("=================" + data);
		String msgId=null;
		if (data != null) {
			try {
				msgId=new JSONObject(data).getString("Msg");
				String RtCode = (new JSONObject(data).getString("RtCode"));
				if (RtCode.equals("0")) {
					adapter.helper.dismissDialog();
					adapter.actions.get(msg.what).setCanEnroll(true);
					// marker value for a successful enroll check
					adapter.actions.get(msg.what).setErrorMsg("TrueTrueTrue");
					adapter.context.sendBroadcast(new Intent("true"));
					
				}
				Toast.makeText(adapter.context,msgId+"",Toast.LENGTH_LONG).show();

			} catch (JSONException e) {
				e.printStackTrace();
				adapter.helper.dismissDialog();
			}

		}

	}

}
