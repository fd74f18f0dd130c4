/*
 * Click listener that forwards a view's clicks to ActionNiMingDisAct's onBackPressed, so the view
 * acts as a back button.
 */
package com.example.ydsport.activity.call;

import android.view.View;

class BackButtonListener2 implements View.OnClickListener {
    final ActionNiMingDisAct activity;

    BackButtonListener2(ActionNiMingDisAct callback) {
        activity = callback;
    }

    public void onClick(View view) {
    	activity.onBackPressed();
    }
}
