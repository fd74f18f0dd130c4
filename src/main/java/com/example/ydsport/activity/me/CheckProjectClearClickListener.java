/*
 * Unchecks every project by setting each gameChecks entry's flag to false, then notifies the
 * adapter to redraw; an empty list just triggers a refresh.
 */
package com.example.ydsport.activity.me;

import android.view.View;

// 清空按钮点击
class CheckProjectClearClickListener implements View.OnClickListener {
    final MeCheckProjectActivity checkProjectActivity;

    CheckProjectClearClickListener(MeCheckProjectActivity activity) {
        this.checkProjectActivity = activity;
    }

    @Override
    public void onClick(View view) {
        for (int i = 0; i < checkProjectActivity.gameChecks.size(); i++) {
            checkProjectActivity.gameChecks.get(i).setFlag(false);
        }
        checkProjectActivity.projectAdapter.notifyDataSetChanged();
    }
}
