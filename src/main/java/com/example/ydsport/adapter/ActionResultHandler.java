/*
 * Handles the reply to a request for an action's details once it is delivered to this handler. It
 * parses the JSON string in the message and stores its RtCode and Msg on the shared
 * Application_ttd instance. It then opens ActionDisActivity with the action at index msg.what in
 * the adapter's list. A reply that is not valid JSON shows a connection-warning dialog instead.
 */
package com.example.ydsport.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.example.ydsport.R;
import com.example.ydsport.activity.call.ActionDisActivity;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.DialogUtil;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取要显示的动作的结果handler
 */
class ActionResultHandler extends Handler {

	final ActionAdapter adapter;

	ActionResultHandler(ActionAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void handleMessage(Message msg) {
		String result = (String) msg.obj;
		// A null result is dropped without any dialog or navigation.
		if (result != null) {
			try {
				JSONObject obj = new JSONObject(result);
				String RtCode = obj.getString("RtCode");
				String Msg = obj.getString("Msg");
				// These globals are written whatever the RtCode value is, and no success check is
				// made before the activity opens.
				Application_ttd.getInstance().rtCode = RtCode;
				Application_ttd.getInstance().rtMsg = Msg;
				Intent intent = new Intent(adapter.context, ActionDisActivity.class);
				Bundle bundle = new Bundle();
				// msg.what is used as an index into adapter.actions, so the sender must set it to
				// the clicked item's position; the cast requires that element to be Serializable.
				bundle.putSerializable("ActionDataDto", (Serializable) adapter.actions
						.get(msg.what));
				intent.putExtras(bundle);
				adapter.context.startActivity(intent);
			} catch (JSONException e) {
				e.printStackTrace();
				// getString also throws JSONException when either key is missing, so a reply
				// without RtCode or Msg lands here too.
				DialogUtil.showAlert(adapter.context, adapter.context.getResources()
						.getString(R.string.connectwarn), adapter.context
						.getResources().getString(R.string.allright),
						new CancelDialogClickListener(this));
			}

		}
	}
}
