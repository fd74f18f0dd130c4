/*
 * Fetches the outcome of a shake and reports it to the activity's handler as message 2001, whose
 * obj is the text to show. The request URL is the activity's shakeUrl with the shake record's id
 * appended.
 */
package com.example.ydsport.activity.me;

import android.os.Message;

import com.example.ydsport.utils.ApiClient;
import com.example.ydsport.utils.LogUtils;
import com.example.ydsport.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取中奖结果
 */
class AfterShakeRequestTask implements Runnable {
	final ShakeSpaceAct activity;

	AfterShakeRequestTask(ShakeSpaceAct activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// 请求加载数据
		String queryString = activity.shakeUrl + activity.shakeDto.getId();
		String json = ApiClient.sendPublicRequest(activity.activity, queryString);
		LogUtils.printDebug("--------request--after-shake------" + json);

		String rightDescript = "网络异常，请稍后重试";
		try {
			// An empty reply or bad JSON still sends a 2001 result with a default message.
			if (StringUtils.isNotEmpty(json)) {
				// 结果
				JSONObject jsonObject = new JSONObject(json);
				jsonObject.optInt("RtCode");
				// A reply without a Msg key yields an empty string from optString, not the default
				// network-error text.
				rightDescript = jsonObject.optString("Msg");
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		Message sendMessage = new Message();
		sendMessage.what = 2001;
		sendMessage.obj = rightDescript;
		activity.handler.sendMessage(sendMessage);
	}
}
