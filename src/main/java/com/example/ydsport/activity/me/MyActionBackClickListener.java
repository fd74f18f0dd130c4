/*
 * Click listener that sends a tap on its view to the match action activity's onBackPressed.
 */
package com.example.ydsport.activity.me;

import android.view.View;

class MyActionBackClickListener implements View.OnClickListener {

    final MeMyActionActivity activity;

    MyActionBackClickListener(MeMyActionActivity mymyactionactivity) {
        activity = mymyactionactivity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
