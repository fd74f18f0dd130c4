/*
 * Requests the training detail from the activity's url and parses the response as a JSON object
 * into a detail object. It then posts that object to the activity's handler as message 1001.
 */
package com.example.ydsport.activity.train;

import android.os.Message;

import com.example.ydsport.bean.TrainDetailDto;
import com.example.ydsport.utils.ApiClient;
import com.example.ydsport.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

class TrainDetailLoader implements Runnable {
	final TrainDetailAct activity;

	TrainDetailLoader(TrainDetailAct activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		String requeString = ApiClient.sendPublicRequest(
				this.activity.activity, this.activity.url);
		
		LogUtils.printDebug("----requeString---" + requeString);
		try {
			JSONObject jsonObject = new JSONObject(requeString);
			TrainDetailDto trainDetailDto = new TrainDetailDto(jsonObject);
			if (trainDetailDto != null) {
				LogUtils.printDebug("----TrainDetailDto-------"+ trainDetailDto.toString());
				Message msg = new Message();
				msg.what = 1001;
				msg.obj = trainDetailDto;
				this.activity.handler.sendMessage(msg);
			} else {
				this.activity.handler.sendEmptyMessage(1002);
			}
		} catch (JSONException e) {
			// A JSON parse failure is reported as 1002, so the handler still dismisses its loading
			// dialog and informs the user.
			e.printStackTrace();
			this.activity.handler.sendEmptyMessage(1002);
		}

	}
}
