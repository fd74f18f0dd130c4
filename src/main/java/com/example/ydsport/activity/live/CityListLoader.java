/*
 * Fetches activity.cityUrl on a background thread and posts the raw response string to
 * activity.cityHandler as msg.obj, so parsing happens on the handler's thread.
 */
package com.example.ydsport.activity.live;

import android.os.Message;

import com.example.ydsport.utils.ApiClient;

/**
 * 类名称：CityListLoader
 * 描述：下载城市数据
 *类
 ***/
class CityListLoader implements Runnable {
 final LiveSearchActivity activity;
 CityListLoader(LiveSearchActivity activity) {
  this.activity = activity;
 }
 @Override
 public void run() {
  String response = ApiClient.sendPublicRequest(activity, activity.cityUrl);
  Message msg = activity.cityHandler.obtainMessage();
  msg.obj= response;
  activity.cityHandler.sendMessage(msg);
 }
}
