/*
 * Makes a click act the same as the system back key on the ActionCanActivity screen it was built
 * with.
 */
package com.example.ydsport.activity.call;

import android.view.View;

class BackClickListener22 implements View.OnClickListener {
    final ActionCanActivity activity;

    BackClickListener22(ActionCanActivity actionCanActivity) {
        this.activity = actionCanActivity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
