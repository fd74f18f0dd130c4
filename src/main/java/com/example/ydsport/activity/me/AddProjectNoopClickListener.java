/*
 * Click listener for the add-project screen whose onClick has an empty body, so clicks on the view
 * it is attached to have no effect.
 */
package com.example.ydsport.activity.me;

import android.view.View;

// 空操作
class AddProjectNoopClickListener implements View.OnClickListener {
    final MeCheckProjectAddActivity addProjectActivity;

    AddProjectNoopClickListener(MeCheckProjectAddActivity activity) {
        this.addProjectActivity = activity;
    }

    @Override
    public void onClick(View view) {
        // 无操作
    }
}
