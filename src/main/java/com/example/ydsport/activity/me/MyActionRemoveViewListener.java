/*
 * Removes from projectContainer the one LinearLayout it was built with, so each click deletes
 * exactly that row.
 */
package com.example.ydsport.activity.me;

import android.view.View;
import android.widget.LinearLayout;

class MyActionRemoveViewListener implements View.OnClickListener {

    final MeMyActionActivity activity;

    private final LinearLayout layout;

    MyActionRemoveViewListener(MeMyActionActivity mymyactionactivity, LinearLayout layoutEdit) {
        activity = mymyactionactivity;
        layout = layoutEdit;
    }

    @Override
    public void onClick(View v) {

        activity.projectContainer.removeView(layout);
    }
}
