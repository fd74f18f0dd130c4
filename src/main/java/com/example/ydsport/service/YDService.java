/*
 * Service that, while alive, keeps a receiver registered for upgrade and feed-creation actions. It
 * sends CfMainDto data on worker threads through CfSendTask. getImagesUrl joins image strings for
 * upload.
 */
package com.example.ydsport.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import com.example.ydsport.bean.CfMainDto;
import com.example.ydsport.utils.LogUtils;

public class YDService extends Service {

	Context context;

	Handler handler = new CfMessageHandler(this);

	private ServiceActionReceiver actionReceiver = new ServiceActionReceiver(
			this);

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	/**
	 * Joins with | and then strips every double quote. Example: {"a", "b"} gives a|b, and a null
	 * or empty array gives an empty string.
	 */
	String getImagesUrl(String[] strs) {
		String str = "";
		if (strs != null) {
			if (strs.length > 0) {
				StringBuffer buffer = new StringBuffer();
				for (int i = 0; i < strs.length; i++) {
					if (i != strs.length - 1) {
						buffer.append(strs[i] + "|");
					} else {
						buffer.append(strs[i]);
					}
				}
				str = buffer.toString().replaceAll("\"", "");
				Log.e("tag", "---buffer-----" + str);
			}
		}
		return str;
	}

	private void registerReceivers() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.ydsport.action.upgrade.client");
		filter.addAction("com.ydsport.action.cf.create.feed");
		filter.addAction("com.ydsport.action.cf.create.feed.again");
		// Registered through context, which onCreate sets to this service. unregisterReceivers
		// unregisters it on the same object.
		context.registerReceiver(actionReceiver, filter);
	}

	void sendData(final CfMainDto dto) {
		new Thread(new CfSendTask(this, dto)).start();
	}

	private void unregisterReceivers() {
		this.unregisterReceiver(actionReceiver);
	}

	@Override
	public void onCreate() {
		 // Must be set before registerReceivers, which reads it.
		 this.context = this;
		LogUtils.printDebug("--------------------registerReceiver");
		// 注册更新广播接收器
		registerReceivers();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// 注销更新广播接收器
		unregisterReceivers();
		stopSelf();
	}
}
