/*
 * Click target that ScheduleListAdapter wraps in a ClickSpan on the away name of status-99 rows
 * where the away score is higher.
 */
package com.example.ydsport.adapter;

import android.view.View;

class AwayWinClickListener2 implements View.OnClickListener {
    final ScheduleListAdapter adapter;
    AwayWinClickListener2(ScheduleListAdapter scheduleListAdapter) {
        this.adapter = scheduleListAdapter;
    }

    @Override
    public void onClick(View v) {

    }
}
