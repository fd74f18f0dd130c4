/*
 * Holds the container and the title, date, place, status and count views of one meeting row, tied
 * to the MatchAdapter that created the holder.
 */
package com.example.ydsport.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

class MeetingViewHolder {
    LinearLayout container;
    protected TextView titleView;
    protected TextView dateView;
    protected TextView placeView;
    protected TextView statusView;
    protected TextView countView;
    final MatchAdapter adapter;

    MeetingViewHolder(MatchAdapter adapter) {
        this.adapter = adapter;
    }
}
