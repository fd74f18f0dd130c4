/*
 * Row cache for RoundInfoAdapter, stored as a view tag so that recycled rows reach their score
 * TextView directly.
 */
package com.example.ydsport.activity.me;

import android.widget.TextView;

/**
 * ViewHolder
 */
class RoundInfoViewHolder {
    private final MyScoreEveryRoundInfoAct activity;
    TextView scoreText;

    RoundInfoViewHolder(MyScoreEveryRoundInfoAct activity) {
        this.activity = activity;
    }
}
