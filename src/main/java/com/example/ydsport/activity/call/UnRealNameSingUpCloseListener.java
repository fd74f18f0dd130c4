/*
 * Click handler that closes the signup form by finishing it, with no result set.
 */
package com.example.ydsport.activity.call;

import android.view.View;

class UnRealNameSingUpCloseListener implements
        View.OnClickListener {
    final ActionUnRealNameSingUpAct activity;

    UnRealNameSingUpCloseListener(ActionUnRealNameSingUpAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();

    }
}
