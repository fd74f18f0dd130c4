/*
 * Handles the server reply to a sign-up for the action at list index msg.what. A null reply sets
 * adapter.needsRefresh; an unparseable one does the same and also shows a connection warning. The
 * body is parsed only for its Msg text, and success is read from adapter.app.signRtCode instead.
 * On success the action is marked signed up and two broadcasts go out; otherwise Msg is shown in
 * an alert and a refresh is requested.
 */
package com.example.ydsport.adapter;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.example.ydsport.R;
import com.example.ydsport.utils.DialogUtil;
import com.example.ydsport.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

class SignUpHandler extends Handler {
	final ActionDisAdapter adapter;

	SignUpHandler(ActionDisAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void handleMessage(Message msg) {
		String data = (String) msg.obj;
		LogUtils.printDebug("++++++++++response++++++++++++" + data);
		if (data == null) {
			adapter.needsRefresh = true;
			return;
		}
		String Msg = null;
		try {

			JSONObject jsonObj = new JSONObject(data);

			Msg = jsonObj.getString("Msg");
			LogUtils
					.printDebug("==========Msg==========" + Msg);
		} catch (JSONException e) {
			e.printStackTrace();
			DialogUtil.showAlert(
					adapter.context,
					adapter.context.getResources().getString(
							R.string.connectwarn),
					adapter.context.getResources().getString(R.string.allright), new SignUpDismissListener(this));
			adapter.needsRefresh = true;
			return;
		}

		if (data != null) {
			// Any value above zero counts as success: "1" takes the success branch, while "0" or
			// "-1" takes the error branch.
			if (Integer.parseInt(adapter.app.signRtCode) >0) {

				Toast.makeText(adapter.context, adapter.context.getResources().getString(
						R.string.sign_success), Toast.LENGTH_LONG).show();
				// "1000000" marks the action as already signed up
				adapter.actions.get(msg.what).setMPCId("1000000");
				adapter.actions.get(msg.what).setCanEnroll(false);
				// The first broadcast targets the activity-named action; the second, "dialog", is
				// sent after the item has already been updated.
				adapter.context.sendBroadcast(new Intent(
						"com.example.ydsport.activity.call.ActionDisActivity"));
				adapter.context.sendBroadcast(new Intent("dialog"));

			} else {
				adapter.needsRefresh = true;
				DialogUtil.getDialog(adapter.context).cancel();
				DialogUtil
						.showAlert(
								adapter.context,
								Msg+"",
								adapter.context.getResources().getString(R.string.allright),new SignUpErrorDismissListener(this));
			}
		}
		else
			adapter.needsRefresh=true;

		
	}

}
