/*
 * Applies the JSON reply of a proof request to the feed entry at index msg.what. On RtCode "0" it
 * shows Msg as a toast and edits that entry's proof list in memory. It then broadcasts the "prove"
 * action with isMain true. Other codes only show the toast, and a reply that is not valid JSON
 * shows a connection-warning dialog whose button is a RetryCancelListener.
 */
package com.example.ydsport.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.example.ydsport.R;
import com.example.ydsport.bean.CfProofDto;
import com.example.ydsport.utils.DialogUtil;

import org.json.JSONException;
import org.json.JSONObject;

class ProveResultHandler extends Handler {

	final FriendCircleAdapter adapter;

	ProveResultHandler(FriendCircleAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void handleMessage(Message msg) {
		String result = (String) msg.obj;

		try {
			JSONObject obj = new JSONObject(result);
			String RtCode = obj.getString("RtCode");
			String Msg = obj.getString("Msg");
			// Only the exact string "0" counts as success; any other code leaves the local lists
			// unchanged.
			if (RtCode.equals("0")) {
				Toast.makeText(adapter.context, Msg, Toast.LENGTH_SHORT).show();

				// A non-zero arg1 removes the current user's proofs, and zero adds one.
				if (msg.arg1 != 0) {

					for (int i = 0; i < adapter.dataList
							.get(msg.what).getCfSNSDataDto().getCfProofDto()
							.size(); i++) {
						// Entries are matched by user name against app.userName, not by user id.
						if (adapter.dataList.get(msg.what)
								.getCfSNSDataDto().getCfProofDto().get(i)
								.getUserName().equals(adapter.app.userName)) {
							adapter.dataList.get(msg.what)
									.getCfSNSDataDto().getCfProofDto()
									.remove(i);
							// Stepping back after a removal re-checks the slot that the next
							// element shifted into, e.g. matches at indexes 2 and 3 are both
							// removed.
							i--;
						}
					}
				} else {
					// The new entry carries only the user name and id, and it is appended without
					// checking whether the user is already listed.
					CfProofDto prive = new CfProofDto();
					prive.setUserName(adapter.app.userName);
					prive.setUserId(adapter.app.userId);
					adapter.dataList.get(msg.what)
							.getCfSNSDataDto().getCfProofDto().add(prive);
				}
				// Sent only on success, after the in-memory list has changed.
				Intent intent = new Intent("prove");
				Bundle bundle = new Bundle();
				bundle.putBoolean("isMain", true);
				intent.putExtras(bundle);
				adapter.context.sendBroadcast(intent);
			} else {
				Toast.makeText(adapter.context, Msg, Toast.LENGTH_SHORT).show();
			}
		} catch (JSONException e) {
			e.printStackTrace();
			DialogUtil.showAlert(adapter.context, adapter.context.getResources().getString(
					R.string.connectwarn), adapter.context.getResources()
					.getString(R.string.allright),
					new RetryCancelListener(this));
		}
	}
}
