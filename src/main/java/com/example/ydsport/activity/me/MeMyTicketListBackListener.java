/*
 * Calls finish directly on MeMyTicketListActivity, so any onBackPressed override in that activity
 * is bypassed.
 */
package com.example.ydsport.activity.me;

import android.view.View;

/**
 * 返回键监听
 */
class MeMyTicketListBackListener implements View.OnClickListener {
    final MeMyTicketListActivity activity;

    MeMyTicketListBackListener(MeMyTicketListActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.finish();
    }
}
