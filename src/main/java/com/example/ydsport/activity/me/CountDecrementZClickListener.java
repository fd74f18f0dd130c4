/*
 * Takes one from countZ and from selectedTotal, then redraws both labels; a click at countZ 1 is
 * ignored. E.g. countZ 5 with "已选7项" becomes 4 with "已选6项".
 */
package com.example.ydsport.activity.me;

import android.view.View;

// 第二项数量减少
class CountDecrementZClickListener implements View.OnClickListener {
    final MeCheckProjectAddActivity addProjectActivity;

    CountDecrementZClickListener(MeCheckProjectAddActivity activity) {
        this.addProjectActivity = activity;
    }

    @Override
    public void onClick(View view) {
        if (addProjectActivity.countZ != 1) {
            addProjectActivity.countZ -= 1;
            addProjectActivity.countZView.setText(addProjectActivity.countZ + "");
            addProjectActivity.selectedTotal -= 1;
            addProjectActivity.selectedView.setText("已选" + addProjectActivity.selectedTotal + "项");
        }
    }
}
