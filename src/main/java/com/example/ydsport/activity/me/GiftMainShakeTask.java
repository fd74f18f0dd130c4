/*
 * Sends the shake request for the activity id held by GiftMainAct and parses the JSON reply into a
 * GiftMainDto. It posts the DTO to the activity's handler as message 1001. An empty reply or a
 * JSONException leaves the handler without any message.
 */
package com.example.ydsport.activity.me;

import android.os.Message;

import com.example.ydsport.bean.GiftMainDto;
import com.example.ydsport.utils.ApiClient;
import com.example.ydsport.utils.LogUtils;
import com.example.ydsport.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

class GiftMainShakeTask implements Runnable {

	final GiftMainAct giftMainAct;

	GiftMainShakeTask(GiftMainAct giftMainAct) {
		this.giftMainAct = giftMainAct;
	}

	@Override
	public void run() {
		// The request URL is shakeUrl with actId appended directly, so shakeUrl has to end where
		// the id belongs.
		String ret = ApiClient.sendPublicRequest(giftMainAct.activity,
				giftMainAct.shakeUrl + giftMainAct.actId);
		LogUtils.printDebug("--------request---shake------" + ret);
		if (StringUtils.isNotEmpty(ret)) {
			try {
				JSONObject rq = new JSONObject(ret);
				GiftMainDto dto = new GiftMainDto(rq);
				Message msg = new Message();
				// 1001 is the code the handler switches on for shake results, as distinct from
				// 2001 used for gift results.
				msg.what = 1001;
				msg.obj = dto;
				giftMainAct.handler.sendMessage(msg);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

}
