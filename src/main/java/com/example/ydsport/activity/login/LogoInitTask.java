/*
 * Posts to the server's init endpoint with m=1 and forwards the raw response string, unparsed, to
 * the logo activity's splashHandler as message.obj, leaving what at 0. The request is awaited on
 * whichever thread runs this task.
 */
package com.example.ydsport.activity.login;

import android.os.Message;

import com.example.ydsport.utils.ApiClient;
import com.example.ydsport.utils.AppConfig;
import com.example.ydsport.utils.LogUtils;

/**
 * 
 * 请求初始化接口
 * 
 */
class LogoInitTask implements Runnable {

	final LogoActvity activity;


	LogoInitTask(LogoActvity logoactvity) {
		activity = logoactvity;
	}


	@Override
	public void run() {
		String url = AppConfig.baseUrl + "/Init/Default.aspx?m=1";
		String response = ApiClient.postPublicRequest(activity, url);
		LogUtils.printDebug("----------------response----------------------"
				+ response);
		Message message = activity.splashHandler.obtainMessage();
		message.obj = response;
		activity.splashHandler.sendMessage(message);
	}
}
