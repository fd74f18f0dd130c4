/*
 * Click handler that calls finish on the held MySportersMessageAct and does nothing else.
 */
package com.example.ydsport.activity.me;

import android.view.View;

class MessageFinishClickListener implements View.OnClickListener {
    final MySportersMessageAct activity;

    MessageFinishClickListener(MySportersMessageAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
