/*
 * Click handler that closes the two-person signup screen by finishing it, with no result set here.
 */
package com.example.ydsport.activity.call;

import android.view.View;

class UnRealNameCloseListener implements
        View.OnClickListener {
    final ActionUnRealNameSingTowUpAct activity;

    UnRealNameCloseListener(ActionUnRealNameSingTowUpAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
