/*
 * Click target that ScheduleListAdapter wraps in a ClickSpan on the home name of status-99 rows
 * where the home score is higher.
 */
package com.example.ydsport.adapter;

import android.view.View;

class HomeWinClickListener2 implements View.OnClickListener {
    final ScheduleListAdapter adapter;
    HomeWinClickListener2(ScheduleListAdapter scheduleListAdapter) {
        this.adapter = scheduleListAdapter;
    }

    @Override
    public void onClick(View v) {

    }
}
