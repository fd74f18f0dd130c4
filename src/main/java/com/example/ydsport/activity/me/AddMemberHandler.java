/*
 * Handles the JSON reply to an add-member request. It closes the loading dialog and always shows
 * the server's Msg. When RtCode is 1 and the message code is 1, it records the new member and
 * clears the form.
 */
package com.example.ydsport.activity.me;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;
import com.example.ydsport.bean.ActionTeamNameDto;
import org.json.JSONObject;

/**
 * 添加队员结果
 */
class AddMemberHandler extends Handler {
	final MeMyTeamAddMemberAct activity;

	AddMemberHandler(MeMyTeamAddMemberAct activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (activity.loadingDialog != null) activity.loadingDialog.dismiss();
		try {
			JSONObject obj = new JSONObject((String) msg.obj);
			Toast.makeText(activity, obj.optString("Msg"), Toast.LENGTH_SHORT).show();
			if (obj.optInt("RtCode") == 1 && msg.what == 1) {
				ActionTeamNameDto member = new ActionTeamNameDto();
				member.setId(obj.optInt("Id"));
				// The name is read here, before the fields are cleared below, because the reply
				// carries only the Id.
				member.setName(activity.nameEdit.getText().toString().trim());
				activity.addedMembers.add(member);
				activity.memberText.setText("已添加" + activity.addedMembers.size() + "人");
				activity.nameEdit.setText("");
				activity.idCardEdit.setText("");
			}
		} catch (Exception e) {
			Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
		}
	}
}
