/*
 * Caches a ScheduleListAdapter row's name, score and action texts, plus the inner layout that is
 * hidden when both sides are "轮空".
 */
package com.example.ydsport.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

class ScheduleItemHolder {
    final ScheduleListAdapter adapter;
    protected TextView nameText;
    protected TextView scoreText;
    protected TextView actionText;
    protected LinearLayout layout;
    ScheduleItemHolder(ScheduleListAdapter scheduleListAdapter) {
        this.adapter = scheduleListAdapter;
    }
}
