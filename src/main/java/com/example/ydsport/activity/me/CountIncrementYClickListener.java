/*
 * Raises countY and selectedTotal by one each and rewrites both labels, undoing what the matching
 * decrement does; there is no cap, e.g. 1 with "已选1项" becomes 2 with "已选2项".
 */
package com.example.ydsport.activity.me;

import android.view.View;

// 第一项数量增加
class CountIncrementYClickListener implements View.OnClickListener {
    final MeCheckProjectAddActivity addProjectActivity;

    CountIncrementYClickListener(MeCheckProjectAddActivity activity) {
        this.addProjectActivity = activity;
    }

    @Override
    public void onClick(View view) {
        addProjectActivity.countY += 1;
        addProjectActivity.countYView.setText(addProjectActivity.countY + "");
        addProjectActivity.selectedTotal += 1;
        addProjectActivity.selectedView.setText("已选" + addProjectActivity.selectedTotal + "项");
    }
}
