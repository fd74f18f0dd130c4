/*
 * Back-button click handler for the score-detail screen; it calls finish() on MyScoreDetailAct and
 * does nothing else.
 */
package com.example.ydsport.activity.me;

import android.view.View;

/**
 * 返回按钮监听器
 */
class ScoreDetailFinishListener implements View.OnClickListener {
    private final MyScoreDetailAct activity;

    ScoreDetailFinishListener(MyScoreDetailAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
