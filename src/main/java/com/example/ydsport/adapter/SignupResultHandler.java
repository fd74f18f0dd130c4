/*
 * Handles the reply to a sign-up request for the action at list index msg.arg1. On RtCode "0" it
 * opens ActionSignupActivity, passing that action and the adapter's sourceAction as serialized
 * extras. Any other code shows the reply's Msg in an alert whose button requests a refresh. A null
 * or malformed reply only sets adapter.needsRefresh.
 */
package com.example.ydsport.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.example.ydsport.R;
import com.example.ydsport.activity.call.ActionSignupActivity;
import com.example.ydsport.utils.DialogUtil;
import com.example.ydsport.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

class SignupResultHandler extends Handler {
	final ActionDisAdapter adapter;

	SignupResultHandler(ActionDisAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void handleMessage(Message msg) {
		
		String data = (String) msg.obj;
		String msgId=null;
		// The index comes from arg1 here, while the other handlers in this package take it from
		// msg.what.
		int num=msg.arg1;
		if (data != null) {
			try {
				JSONObject jsonObj = new JSONObject(data);
				String RtCode = jsonObj.getString("RtCode");
				 msgId=  jsonObj.getString("Msg");

				if (RtCode.equals("0")) {
					
					
					Intent intent = new Intent(adapter.context,
							ActionSignupActivity.class);

					Bundle bundle = new Bundle();
					bundle.putSerializable("ActionDataDto", adapter.actions.get(num));
					LogUtils.printDebug("------------------num---------"+adapter.actions.get(num));
					// Only logs, but get still needs adapter.selectedPosition to be a valid index
					// of the list.
					LogUtils.printDebug("------------------Flag---------"+adapter.actions.get(adapter.selectedPosition));
					bundle.putSerializable("ActionDataDto_it", adapter.sourceAction);
					intent.putExtras(bundle);
					adapter.context.startActivity(intent);

				} else {

					DialogUtil
							.showAlert(
									adapter.context,
									msgId+"",
									adapter.context.getResources().getString(
											R.string.allright),new SignupResultDismissListener(this));

				}

			} catch (JSONException e) {
				e.printStackTrace();
				adapter.needsRefresh=true;

			}
		}
		else
			adapter.needsRefresh=true;

	}

}
