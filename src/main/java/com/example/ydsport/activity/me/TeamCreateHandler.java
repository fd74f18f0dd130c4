/*
 * Main-thread handler for team creation, which handles two replies. what 1 is the logo upload: a
 * non-empty result is stored as logoPath with uploadState 1, and an empty one sets uploadState -2
 * and toasts a failure. Any other what is the create reply: its Msg is toasted, and RtCode 1
 * broadcasts creation success and closes the screen.
 */
package com.example.ydsport.activity.me;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;
import com.example.ydsport.utils.StringUtils;
import org.json.JSONObject;

/**
 * 队徽上传与创建结果
 */
class TeamCreateHandler extends Handler {
	final MeMyTeamCreateAct activity;

	TeamCreateHandler(MeMyTeamCreateAct activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (activity.loadingDialog != null) activity.loadingDialog.dismiss();
		String result = (String) msg.obj;
		if (msg.what == 1) {
			// 队徽上传：1 成功，-2 失败
			if (StringUtils.isNotEmpty(result)) {
				activity.logoPath = result;
				activity.uploadState = 1;
			} else {
				activity.uploadState = -2;
				Toast.makeText(activity, "队徽上传失败", Toast.LENGTH_SHORT).show();
			}
			return;
		}
		try {
			JSONObject obj = new JSONObject(result);
			Toast.makeText(activity, obj.optString("Msg"), Toast.LENGTH_SHORT).show();
			if (obj.optInt("RtCode") == 1) {
				activity.sendBroadcast(new Intent("com.example.ydsport.me.creatteam.success"));
				activity.finish();
			}
		} catch (Exception e) {
			// Any parse failure ends here, including a null result.
			Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
		}
	}
}
