/*
 * Runnable that, when the application reports a logged-in user, sets its pendingRestore flag and
 * starts the service class named by string. Otherwise it does nothing.
 */
package com.example.ydsport.utils;

import android.content.Intent;

/**
 * 登录后启动消息服务, 由它连上聊天服务器
 */
class RefreshTask implements Runnable {
	final Application_ttd app;

	RefreshTask(Application_ttd app) {
		this.app = app;
	}

	@Override
	public void run() {
		if (app.loggedIn) {
			app.pendingRestore = true;
			app.startService(new Intent().setClassName(app, "com.example.ydsport.service.NearByImSeivice"));
		}
	}
}
