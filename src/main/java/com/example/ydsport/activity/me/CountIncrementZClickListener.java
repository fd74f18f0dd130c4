/*
 * Increments countZ and the shared selectedTotal together and refreshes both labels; nothing
 * limits the count, e.g. 4 with "已选6项" becomes 5 with "已选7项".
 */
package com.example.ydsport.activity.me;

import android.view.View;

// 第二项数量增加
class CountIncrementZClickListener implements View.OnClickListener {
    final MeCheckProjectAddActivity addProjectActivity;

    CountIncrementZClickListener(MeCheckProjectAddActivity activity) {
        this.addProjectActivity = activity;
    }

    @Override
    public void onClick(View view) {
        addProjectActivity.countZ += 1;
        addProjectActivity.countZView.setText(addProjectActivity.countZ + "");
        addProjectActivity.selectedTotal += 1;
        addProjectActivity.selectedView.setText("已选" + addProjectActivity.selectedTotal + "项");
    }
}
