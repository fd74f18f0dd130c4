/*
 * Background job that fetches the response text for url with ApiClient.fetchMatchData. It posts
 * that text as a message's obj to the activity's scoreHandler, so parsing and view updates happen
 * on that handler's thread.
 */
package com.example.ydsport.activity.me;

import android.os.Message;

import com.example.ydsport.utils.ApiClient;

class LoadScoreRunnable
  implements Runnable
{
  final MeMyActionScoreActivity activity;
  private final String url;

  LoadScoreRunnable(MeMyActionScoreActivity activity,String url)
  {
    this.activity = activity;
    this.url = url;
  }

  @Override
  public void run() {
    String str = ApiClient.fetchMatchData(this.activity, this.url);
    // obtainMessage takes a pooled message already targeted at scoreHandler.
    Message m = this.activity.scoreHandler.obtainMessage();

    m.obj = str;
    this.activity.scoreHandler.sendMessage(m);
  }
}
