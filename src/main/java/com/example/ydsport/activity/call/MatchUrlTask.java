/*
 * Runs on a worker thread: picks one of two match endpoints from the app-wide matchType and stores
 * the URL in activity.matchUrl. It then requests that URL and posts the response string to
 * matchHandler. ContentFetchTask reads the same matchUrl field afterwards.
 */
package com.example.ydsport.activity.call;

import android.os.Message;

import com.example.ydsport.utils.ApiClient;
import com.example.ydsport.utils.AppConfig;
import com.example.ydsport.utils.Application_ttd;

/**
 * 按 matchType 构造赛事查询地址，请求后把结果交给 matchHandler
 */
class MatchUrlTask implements Runnable {
    final ActionMoneyPayActivity activity;

    MatchUrlTask(ActionMoneyPayActivity activity) {
        this.activity = activity;
    }

	@Override
	public void run() {

		// matchType 1 selects Match.ashx with m=15. Any other value selects MatchLite.ashx with
		// m=31. Both append the match id from actionData.
		if(Application_ttd.getInstance().matchType==1){
			activity.matchUrl=AppConfig.baseUrl+"/match/Match.ashx?"+
																"m=15"+
																"&matchId="+activity.actionData.getId();
		}else{
			activity.matchUrl=AppConfig.baseUrl+"/Match/MatchLite.ashx?"+
																"m=31"+
																"&matchId="+activity.actionData.getId();

		}

        // The request uses the URL just assigned, so matchUrl and the posted response always refer
        // to the same endpoint.
        String request = ApiClient.sendPublicRequest(activity, activity.matchUrl);
		
		Message msg =activity.matchHandler.obtainMessage();
		msg.obj=request;
		activity.matchHandler.sendMessage(msg);


	}

}
