/*
 * Fetches the result for the gift held by GiftMainAct, using fetchResultUrl plus that gift's id,
 * and turns the JSON reply into a GiftDescriptDto. It then posts the object to the activity's
 * handler as message 2001. An empty reply or unparsable JSON ends the run without posting
 * anything, so the handler never hears about that request.
 */
package com.example.ydsport.activity.me;

import android.os.Message;

import com.example.ydsport.bean.GiftDescriptDto;
import com.example.ydsport.utils.ApiClient;
import com.example.ydsport.utils.LogUtils;
import com.example.ydsport.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

class GiftMainDescriptTask implements Runnable {

	final GiftMainAct giftMainAct;

	GiftMainDescriptTask(GiftMainAct giftMainAct) {
		this.giftMainAct = giftMainAct;
	}

	@Override
	public void run() {
		String ret = ApiClient.sendPublicRequest(giftMainAct.activity,
				giftMainAct.fetchResultUrl + giftMainAct.giftMain.getId());
		LogUtils.printDebug("--------request--after-shake------" + ret);
		if (StringUtils.isNotEmpty(ret)) {
			try {
				JSONObject rq = new JSONObject(ret);
				rq.optInt("RtCode");
				String msg = rq.optString("Msg");
				GiftDescriptDto dto = new GiftDescriptDto(rq);
				// A non-empty Msg field replaces the name that the DTO read from the JSON, so the
				// server message is what gets displayed.
				if (StringUtils.isNotEmpty(msg)) {
					dto.setName(msg);
				}
				Message msg1 = new Message();
				// 2001 tells this result apart from the shake result, which GiftMainShakeTask
				// posts as 1001.
				msg1.what = 2001;
				msg1.obj = dto;
				giftMainAct.handler.sendMessage(msg1);
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
	}

}
