/*
 * Submit button handler that hands all the work to the activity's submitSignup.
 */
package com.example.ydsport.activity.call;

import android.view.View;

class UnRealNameSubmitListener implements
        View.OnClickListener {
    final ActionUnRealNameSingTowUpAct activity;

    UnRealNameSubmitListener(ActionUnRealNameSingTowUpAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitSignup();
    }
}
