/*
 * Click handler that sends the back button through the activity's onBackPressed, so any override
 * there applies.
 */
package com.example.ydsport.activity.call;

import android.view.View;

class SingleBackListener implements View.OnClickListener {
    final ActionSingleActivity activity;

    SingleBackListener(ActionSingleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
