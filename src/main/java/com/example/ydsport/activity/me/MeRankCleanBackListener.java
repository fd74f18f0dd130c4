/*
 * Routes the back button to MeRankCleanActivity.onBackPressed instead of calling finish directly.
 */
package com.example.ydsport.activity.me;

import android.view.View;

/**
 * 返回键监听
 */
class MeRankCleanBackListener implements View.OnClickListener {
    final MeRankCleanActivity activity;

    MeRankCleanBackListener(MeRankCleanActivity clanActivity) {
        this.activity = clanActivity;
    }

    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
