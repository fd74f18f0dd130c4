/*
 * Back-button click handler for the score-list screen; finish() closes MyScoreListAct without
 * touching its data.
 */
package com.example.ydsport.activity.me;

import android.view.View;

/**
 * 返回按钮监听器
 */
class ScoreListFinishListener implements View.OnClickListener {
    private final MyScoreListAct activity;

    ScoreListFinishListener(MyScoreListAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
