/*
 * Runnable that posts the crash handler's log as a single "content" form field to the handler's
 * server URL through ApiClient. It reads the handler's fields when it runs, not when it is
 * constructed.
 */
package com.example.ydsport.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 把错误报告发到服务器
 */
class MailSendTask implements Runnable {
	final CrashHandler crashHandler;

	MailSendTask(CrashHandler crashHandler) {
		this.crashHandler = crashHandler;
	}

	@Override
	public void run() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("content", crashHandler.crashLog.toString());
		ApiClient.postForm(crashHandler.app, crashHandler.serverUrl, params);
	}
}
