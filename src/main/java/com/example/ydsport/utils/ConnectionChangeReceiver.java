/*
 * Keeps the static networkConnected flag in step with connectivity broadcasts: each receive clears
 * it, then sets it again if Wi-Fi or mobile is in state CONNECTED. Other code reads the static
 * flag, which starts as true before any broadcast arrives.
 */
package com.example.ydsport.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectionChangeReceiver extends BroadcastReceiver {
	private Context context;
	public static boolean networkConnected = true;

	@Override
	public void onReceive(Context context, Intent intent) {
		this.context = context;
		// Cleared first so that a broadcast with both networks down or absent leaves it false;
		// e.g. Wi-Fi CONNECTING and mobile null give false.
		networkConnected = false;

		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// 获取wifi连接状态
		NetworkInfo wifiInfo = manager.getNetworkInfo(
				ConnectivityManager.TYPE_WIFI);
		// A network type the device lacks gives a null state, which never equals CONNECTED.
		NetworkInfo.State wifiState = wifiInfo != null ? wifiInfo.getState() : null;
		if (NetworkInfo.State.CONNECTED == wifiState) {
			networkConnected = true;
		}
		// 获取移动网络连接状态
		NetworkInfo mobileInfo = manager.getNetworkInfo(
				ConnectivityManager.TYPE_MOBILE);
		NetworkInfo.State mobileState = mobileInfo != null ? mobileInfo.getState() : null;
		if (NetworkInfo.State.CONNECTED == mobileState) {
			networkConnected = true;
		}
	}
}
