/*
 * Click listener that sends a tap on its view to the wallet list activity's onBackPressed.
 */
package com.example.ydsport.activity.me;

import android.view.View;

class MoyListBackClickListener implements View.OnClickListener {

    final MeMoyListActivity activity;

    MoyListBackClickListener(MeMoyListActivity melistactivity) {
        activity = melistactivity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
