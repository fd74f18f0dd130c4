/*
 * Click target that ScheduleListAdapter wraps in a ClickSpan for status-4 rows, marking the home
 * team name; it holds that adapter.
 */
package com.example.ydsport.adapter;

import android.view.View;

class AwayForfeitClickListener2 implements View.OnClickListener {
    final ScheduleListAdapter adapter;
    AwayForfeitClickListener2(ScheduleListAdapter scheduleListAdapter) {
        this.adapter = scheduleListAdapter;
    }

    @Override
    public void onClick(View v) {

    }
}
