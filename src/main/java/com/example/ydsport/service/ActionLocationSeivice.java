/*
 * Background service that starts LocationClient with GPS on, bd09ll coordinates and a 60000 ms
 * scan span, and publishes itself as app.locationService. onStartCommand sets app, locations and
 * prefs. LocationReceiver reads all three on every fix. onDestroy stops the client and clears the
 * app's reference to this service.
 */
package com.example.ydsport.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.example.ydsport.bean.LatLng;
import com.example.ydsport.utils.Application_ttd;

import java.util.ArrayList;
import java.util.List;

public class ActionLocationSeivice extends Service {
	public Application_ttd app;
	private LocationClient locationClient;

	/**
	 * Built at field init with this service, so the listener can reach app, prefs and locations
	 * through it.
	 */
	public LocationReceiver locationListener = new LocationReceiver(this);

	public List<LatLng> locations;
	SharedPreferences prefs;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	public void startLocation() {
		locationClient = new LocationClient(this);
		locationClient.registerLocationListener(locationListener); // 注册监听
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true); // 打开gps
		option.setCoorType("bd09ll"); // 设置坐标类型
		// Request interval in milliseconds: 60000 ms asks for one update per minute.
		option.setScanSpan(60000);

		locationClient.setLocOption(option);
		locationClient.start();
	}

	@Override
	public void onDestroy() {
		System.out.println("onDestroy");
		// Assumes onStartCommand has run, since locationClient is only created there through
		// startLocation.
		locationClient.stop();
		app.locationService = null;
		stopSelf();
		super.onDestroy();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		app = Application_ttd.getInstance();
		app.locationService = this;
		startLocation();
		locations = new ArrayList<LatLng>();
		prefs = getSharedPreferences("Lat", Context.MODE_PRIVATE);
		// Not sticky: if the system kills the process, the service stays stopped until something
		// starts it again.
		return START_NOT_STICKY;
	}

}
