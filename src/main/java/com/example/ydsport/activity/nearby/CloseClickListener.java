/*
 * Click listener that closes the nearby detail screen by finishing its activity, with no other
 * work.
 */
package com.example.ydsport.activity.nearby;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final NearbyDetailAct activity;

    CloseClickListener(NearbyDetailAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
