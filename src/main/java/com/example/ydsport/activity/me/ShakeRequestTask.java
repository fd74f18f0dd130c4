/*
 * Asks the server whether the user may shake now and passes the answer to the activity's handler.
 * The URL is startShakeUrl plus the shake record's id. RtCode 0 maps to 1002, which
 * ShakeSpaceHandler only shows as a toast; a missing RtCode also gives 0 through optInt. Any other
 * code maps to 1001, which shows the toast and starts shaking.
 */
package com.example.ydsport.activity.me;

import android.os.Message;

import com.example.ydsport.utils.ApiClient;
import com.example.ydsport.utils.LogUtils;
import com.example.ydsport.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求能否摇一摇
 */
class ShakeRequestTask implements Runnable {
	final ShakeSpaceAct activity;

	ShakeRequestTask(ShakeSpaceAct activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// 请求加载数据
		String queryString = activity.startShakeUrl + activity.shakeDto.getId();
		String json = ApiClient.sendPublicRequest(activity.activity, queryString);
		LogUtils.printDebug("--------request---shake------" + json);

		try {
			// An empty reply or bad JSON is reported as 1002 with a network error text.
			if (StringUtils.isNotEmpty(json)) {
				// 结果
				JSONObject jsonObject = new JSONObject(json);
				int code = jsonObject.optInt("RtCode");
				String rightDescript = jsonObject.optString("Msg");

				Message sendMessage = new Message();
				sendMessage.obj = rightDescript;
				if (code == 0) {
					sendMessage.what = 1002;
				}else{
					sendMessage.what = 1001;
				}
				activity.handler.sendMessage(sendMessage);
			} else {
				sendFailure();
			}

		} catch (JSONException e) {
			e.printStackTrace();
			sendFailure();
		}
	}

	/**
	 * Failure path for an empty reply or a parse error. It sends 1002, so the handler only toasts
	 * the network-error text.
	 */
	private void sendFailure() {
		Message sendMessage = new Message();
		sendMessage.obj = "网络异常，请稍后重试";
		sendMessage.what = 1002;
		activity.handler.sendMessage(sendMessage);
	}
}
