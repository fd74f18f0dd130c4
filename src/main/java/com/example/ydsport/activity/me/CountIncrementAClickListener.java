/*
 * Adds one to countA and to the shared selectedTotal and refreshes both labels, mirroring the
 * decrement listener; no upper bound applies, e.g. 2 with "已选4项" becomes 3 with "已选5项".
 */
package com.example.ydsport.activity.me;

import android.view.View;

// 第三项数量增加
class CountIncrementAClickListener implements View.OnClickListener {
    final MeCheckProjectAddActivity addProjectActivity;

    CountIncrementAClickListener(MeCheckProjectAddActivity activity) {
        this.addProjectActivity = activity;
    }

    @Override
    public void onClick(View view) {
        addProjectActivity.countA += 1;
        addProjectActivity.countAView.setText(addProjectActivity.countA + "");
        addProjectActivity.selectedTotal += 1;
        addProjectActivity.selectedView.setText("已选" + addProjectActivity.selectedTotal + "项");
    }
}
