/*
 * Confirm button on the order summary: it builds the match order URL and then starts the request.
 */
package com.example.ydsport.activity.call;

import android.view.View;

/**
 * 确认订单：按未支付的报名生成订单（m=122 或 MatchLite m=27）
 */
class MySignClickListener implements View.OnClickListener {
    final ActionProjectDetailActivity activity;

    MySignClickListener(ActionProjectDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The URL is built before the request starts.
        activity.buildMatchUrl();
        activity.requestMatch();
    }
}
