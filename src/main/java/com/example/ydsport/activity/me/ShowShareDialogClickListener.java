/*
 * Click handler that builds a new ActionSheetDialog from activity.menuItems on each tap and shows
 * it over activity.activity.
 */
package com.example.ydsport.activity.me;

import android.view.View;

import com.example.ydsport.utils.ActionSheetDialog;

class ShowShareDialogClickListener implements View.OnClickListener {
    final MySportersInfoAct activity;

    ShowShareDialogClickListener(MySportersInfoAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new ActionSheetDialog(activity.activity, activity.menuItems).show();
    }
}
