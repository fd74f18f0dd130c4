/*
 * Back-button click handler for the round-info score screen; it finishes MyScoreEveryRoundInfoAct
 * and has no state to save.
 */
package com.example.ydsport.activity.me;

import android.view.View;

/**
 * 返回按钮监听器
 */
class RoundInfoFinishListener implements View.OnClickListener {
    private final MyScoreEveryRoundInfoAct activity;

    RoundInfoFinishListener(MyScoreEveryRoundInfoAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
