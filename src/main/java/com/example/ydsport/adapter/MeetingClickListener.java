/*
 * On a tap, builds a request URL for the first meeting of the match at this row and hands it to
 * the adapter's sendRequest.
 */
package com.example.ydsport.adapter;

import android.view.View;

class MeetingClickListener implements View.OnClickListener {
    private final int position;
    final MatchAdapter adapter;

    MeetingClickListener(MatchAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Only meeting index 0 is used. A match whose meetings list is empty throws
        // IndexOutOfBoundsException here.
        String urlStr = com.example.ydsport.utils.AppConfig.baseUrl
                + "/Match/Professional.ashx?m=30"
                + "&meeting_id=" + adapter.matches.get(
                        this.position).getMeetings()
                .get(0).getId();
        adapter.sendRequest(urlStr);
    }
}
