/*
 * Background-thread body for ScheduleListAdapter.fetchScoreDetail: it sends the request for its
 * URL through ApiClient and passes the reply text to the adapter's handler.
 */
package com.example.ydsport.adapter;

import android.os.Message;

import com.example.ydsport.utils.ApiClient;

class ScoreFetchTask implements Runnable {
    final ScheduleListAdapter adapter;
    private final String url;
    private final int position;
    ScoreFetchTask(ScheduleListAdapter callTeamActionListAdapter, String url, int position) {
        this.adapter = callTeamActionListAdapter;
        this.url = url;
        this.position = position;
    }

    @Override
    public void run() {
        String request = ApiClient.sendPublicRequest(adapter.context, url);

        // obtainMessage reuses a pooled Message, and what carries the row position so
        // ScheduleFlagHandler updates that schedule.
        Message msg = adapter.handler.obtainMessage();
        msg.obj = request;
        msg.what = position;
        adapter.handler.sendMessage(msg);
    }
}
