/*
 * Click handler that only calls validateInput on the held ResetPasswardAct.
 */
package com.example.ydsport.activity.me;

import android.view.View;

class ResetSubmitClickListener implements View.OnClickListener {
    final ResetPasswardAct activity;

    ResetSubmitClickListener(ResetPasswardAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.validateInput();
    }
}
