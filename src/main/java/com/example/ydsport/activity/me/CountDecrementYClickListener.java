/*
 * Lowers countY and the shared selectedTotal by one each, updating both labels, but does nothing
 * when countY is 1. E.g. countY 2 with "已选4项" becomes 1 with "已选3项".
 */
package com.example.ydsport.activity.me;

import android.view.View;

// 第一项数量减少
class CountDecrementYClickListener implements View.OnClickListener {
    final MeCheckProjectAddActivity addProjectActivity;

    CountDecrementYClickListener(MeCheckProjectAddActivity activity) {
        this.addProjectActivity = activity;
    }

    @Override
    public void onClick(View view) {
        if (addProjectActivity.countY != 1) {
            addProjectActivity.countY -= 1;
            addProjectActivity.countYView.setText(addProjectActivity.countY + "");
            addProjectActivity.selectedTotal -= 1;
            addProjectActivity.selectedView.setText("已选" + addProjectActivity.selectedTotal + "项");
        }
    }
}
