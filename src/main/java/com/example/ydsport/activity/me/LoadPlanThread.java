/*
 * Background task that builds the grouping-plan URL for the activity's eventItemId and posts the
 * server's raw response to its handler.
 */
package com.example.ydsport.activity.me;

import android.os.Message;
import com.example.ydsport.utils.ApiClient;
import com.example.ydsport.utils.AppConfig;
import com.example.ydsport.utils.Application_ttd;

/**
 * 取分组方案
 */
class LoadPlanThread implements Runnable {
	final MeMatchChooseGroupingPlanAct activity;

	LoadPlanThread(MeMatchChooseGroupingPlanAct activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		String url = AppConfig.baseUrl + Application_ttd.getInstance().getMatchPath() + "m=9&event_item_id=" + activity.eventItemId;
		// The request runs first on this worker thread; obtainMessage(1, obj) then sets what to 1
		// and obj to the response in one call.
		Message msg = activity.handler.obtainMessage(1, ApiClient.sendPublicRequest(activity, url));
		activity.handler.sendMessage(msg);
	}
}
