/*
 * Click listener that closes the nearby list screen by finishing its activity.
 */
package com.example.ydsport.activity.nearby;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final NearbyMainActivity activity;

    BackClickListener(NearbyMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
