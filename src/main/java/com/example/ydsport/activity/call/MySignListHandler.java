/*
 * Parses the signed-up list on the pay page. It then calls buildMatchUrls and loadPayInfo, in that
 * order, and logs the raw response either way.
 */
package com.example.ydsport.activity.call;

import android.os.Handler;
import android.os.Message;

import com.example.ydsport.utils.LogUtils;
import com.google.gson.Gson;

/**
 * 解析已报名列表，然后调用 computeSignLogged() 与 loadPayInfo()
 */
class MySignListHandler extends Handler {
    final ActionMoneyPayActivity activity;

    MySignListHandler(ActionMoneyPayActivity activity) { this.activity = activity; }

	@Override
	public void handleMessage(Message msg) {
		String request = (String) msg.obj;
		Gson gson=new Gson();
		
		// A null or empty response skips parsing and both follow-up calls; only the log line runs.
		if(request!=null&&!request.equals("")){
			activity.signList = gson.fromJson(request,
					new MySignListTypeToken(this).getType());

			   // URLs are built before loadPayInfo, which runs after them.
			   activity.buildMatchUrls();
			   activity.loadPayInfo();

		}

		LogUtils.printDebug("--------mysign -----------"+ request);

	}
}
