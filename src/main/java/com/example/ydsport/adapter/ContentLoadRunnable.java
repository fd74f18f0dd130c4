/*
 * Fetches a URL off the UI thread through ApiClient, using the owning MatchAdapter's context, and
 * posts the response text as the obj of a message to that adapter's handler.
 */
package com.example.ydsport.adapter;

import android.os.Message;

import com.example.ydsport.utils.ApiClient;

class ContentLoadRunnable implements Runnable {
    private final String url;
    final MatchAdapter adapter;

    ContentLoadRunnable(MatchAdapter adapter, String url) {
        this.adapter = adapter;
        this.url = url;
    }

    @Override
    public void run() {
        String result = ApiClient.sendPublicRequest(adapter.context, this.url);
        Message msg = adapter.handler.obtainMessage();
        msg.obj = result;
        adapter.handler.sendMessage(msg);
    }
}
