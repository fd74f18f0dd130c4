/*
 * Decreases countA and selectedTotal by one each and refreshes both labels; a click while countA
 * is 1 changes nothing. E.g. countA 3 with "已选6项" becomes 2 with "已选5项".
 */
package com.example.ydsport.activity.me;

import android.view.View;

// 第三项数量减少
class CountDecrementAClickListener implements View.OnClickListener {
    final MeCheckProjectAddActivity addProjectActivity;

    CountDecrementAClickListener(MeCheckProjectAddActivity activity) {
        this.addProjectActivity = activity;
    }

    @Override
    public void onClick(View view) {
        if (addProjectActivity.countA != 1) {
            addProjectActivity.countA -= 1;
            addProjectActivity.countAView.setText(addProjectActivity.countA + "");
            addProjectActivity.selectedTotal -= 1;
            addProjectActivity.selectedView.setText("已选" + addProjectActivity.selectedTotal + "项");
        }
    }
}
