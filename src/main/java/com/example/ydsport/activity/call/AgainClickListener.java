/*
 * Click listener for "continue signup": finishing the page returns to the screen below it.
 */
package com.example.ydsport.activity.call;

import android.view.View;

/**
 * "继续报名"：关闭订单摘要，回到赛事项目继续报名
 */
class AgainClickListener implements View.OnClickListener {
    final ActionProjectDetailActivity activity;

    AgainClickListener(ActionProjectDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
