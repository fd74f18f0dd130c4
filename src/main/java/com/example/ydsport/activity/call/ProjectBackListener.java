/*
 * Click listener that closes ActionProjectDetailActivity by calling finish on it, returning to the
 * screen below it in the back stack.
 */
package com.example.ydsport.activity.call;

import android.view.View;

class ProjectBackListener implements View.OnClickListener {
    final ActionProjectDetailActivity activity;

    ProjectBackListener(ActionProjectDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
