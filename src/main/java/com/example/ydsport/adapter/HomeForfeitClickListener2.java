/*
 * Click target that ScheduleListAdapter wraps in a ClickSpan for status-3 rows, marking the away
 * team name; it holds that adapter.
 */
package com.example.ydsport.adapter;

import android.view.View;

class HomeForfeitClickListener2 implements View.OnClickListener {
    final ScheduleListAdapter adapter;
    HomeForfeitClickListener2(ScheduleListAdapter scheduleListAdapter) {
        this.adapter = scheduleListAdapter;
    }

    @Override
    public void onClick(View v) {

    }
}
