/*
 * Click listener that opens the activity's photo dialog through showPhotoDialog; it keeps no state
 * of its own.
 */
package com.example.ydsport.activity.me;

import android.view.View;

class MyActionDoneClickListener implements View.OnClickListener {

    final MeMyActionActivity activity;

    MyActionDoneClickListener(MeMyActionActivity mymyactionactivity) {
        activity = mymyactionactivity;
    }

    @Override
    public void onClick(View v) {
        activity.showPhotoDialog();
    }
}
