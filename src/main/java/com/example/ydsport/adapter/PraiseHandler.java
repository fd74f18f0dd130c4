/*
 * Applies a praise or unpraise result to the adapter's data on the handler's thread. msg.obj is a
 * JSON string, msg.what is the row index, and a nonzero msg.arg1 means removal. On RtCode "0" it
 * toasts Msg, updates that post's praise list and broadcasts an intent carrying isMain; any other
 * code does nothing. A JSONException, including one from a missing key, shows the connectwarn
 * alert with DialogCancelListener as its button.
 */
package com.example.ydsport.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.example.ydsport.R;
import com.example.ydsport.bean.CfPriseDto;
import com.example.ydsport.utils.DialogUtil;

import org.json.JSONException;
import org.json.JSONObject;

class PraiseHandler extends Handler {
	final FriendCircleAdapter adapter;

	PraiseHandler(FriendCircleAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void handleMessage(Message msg) {
		String json = (String) msg.obj;
		try {
			JSONObject jsonObject = new JSONObject(json);
			String RtCode = jsonObject.getString("RtCode");
			String Msg = jsonObject.getString("Msg");
			if (RtCode.equals("0")) {
				Toast.makeText(adapter.context, Msg, Toast.LENGTH_SHORT).show();
				if (msg.arg1 != 0) {
					// Walks backwards so that removing an entry does not shift the entries still
					// to be checked; every entry with the current user's name is removed.
					for (int i = adapter.dataList.get(msg.what).getCfSNSDataDto().getCfPriseDto().size() - 1; i >= 0; i--) {
						if (adapter.dataList.get(msg.what).getCfSNSDataDto().getCfPriseDto().get(i).getUserName().equals(adapter.app.userName)) {
							adapter.dataList.get(msg.what).getCfSNSDataDto().getCfPriseDto().remove(i);
						}
					}
				} else {
					CfPriseDto cfPriseDto = new CfPriseDto();
					cfPriseDto.setUserName(adapter.app.userName);
					cfPriseDto.setUserId(adapter.app.userId);
					adapter.dataList.get(msg.what).getCfSNSDataDto().getCfPriseDto().add(cfPriseDto);
				}
				Intent intent = new Intent(
						"com.example.ydsport.activity.cf.CFMainActivity");
				Bundle bundle = new Bundle();
				bundle.putBoolean("isMain", adapter.isMain);
				intent.putExtras(bundle);
				adapter.context.sendBroadcast(intent);

			}
		} catch (JSONException e) {
			e.printStackTrace();
			DialogUtil.showAlert(adapter.context, adapter.context.getResources()
					.getString(R.string.connectwarn), adapter.context.getResources()
					.getString(R.string.allright), new DialogCancelListener(this));
		}
	}
}
