/*
 * Click handler that starts ResetPasswardAct. It builds the Intent from activity.activity but
 * launches it through the MySetAct itself.
 */
package com.example.ydsport.activity.me;

import android.content.Intent;
import android.view.View;

class ResetPasswordClickListener implements View.OnClickListener {
    final MySetAct activity;

    ResetPasswordClickListener(MySetAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity.activity, ResetPasswardAct.class));
    }
}
