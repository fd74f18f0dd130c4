/*
 * Click handler that starts MyFeedBackAct, using the held MySetAct both as the Intent context and
 * as the launcher.
 */
package com.example.ydsport.activity.me;

import android.content.Intent;
import android.view.View;

class FeedbackClickListener implements View.OnClickListener {
    final MySetAct activity;

    FeedbackClickListener(MySetAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, MyFeedBackAct.class);
        activity.startActivity(intent);
    }
}
