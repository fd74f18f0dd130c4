/*
 * Requests activity.searchUrl on a background thread and delivers the raw response string to
 * activity.searchHandler in msg.obj.
 */
package com.example.ydsport.activity.live;

import android.os.Message;

import com.example.ydsport.utils.ApiClient;

/**
 * 类名称：TimeListLoader
 * 描述：时间线程
 *类
 ***/
class TimeListLoader implements Runnable {
 final LiveSearchActivity activity;
 TimeListLoader(LiveSearchActivity activity) {
	 
  this.activity = activity;
 }
 @Override
 public void run() {
  String response = ApiClient.sendPublicRequest(activity, activity.searchUrl);
  Message msg = activity.searchHandler.obtainMessage();
  msg.obj=response;
  activity.searchHandler.sendMessage(msg);
 }
}
