/*
 * Handler that takes a response string from msg.obj and clears the activity's game event list. It
 * lets parseData refill that list, then refreshes the adapter and resizes the list view.
 */
package com.example.ydsport.activity.me;

import android.os.Handler;
import android.os.Message;

import com.example.ydsport.utils.ListViewUtils;

class ProjectListHandler extends Handler {
    final MeCheckProjectTActivity activity;

    ProjectListHandler(MeCheckProjectTActivity activity) {
        this.activity = activity;
    }

    @Override // android.os.Handler
    public void handleMessage(Message msg) {
        String request = (String) msg.obj;
        System.out.println("-----------request--------" + request);
        // Clearing first means a reload replaces the old rows instead of appending to them.
        this.activity.matchInfo.getListGameEventItemDto().clear();
        this.activity.parseData(request);
        System.out.println("----------size-------" + this.activity.matchInfo.getListGameEventItemDto().size());
        this.activity.adapter.notifyDataSetChanged();
        // Runs after notifyDataSetChanged so the height is measured from the new rows.
        ListViewUtils.setListViewHeight(this.activity.listView);
    }
}
