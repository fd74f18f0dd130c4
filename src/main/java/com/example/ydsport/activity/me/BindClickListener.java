/*
 * Click handler that launches MeBindActivity. The held MySetAct builds the Intent and also starts
 * it.
 */
package com.example.ydsport.activity.me;

import android.content.Intent;
import android.view.View;

class BindClickListener implements View.OnClickListener {
    final MySetAct activity;

    BindClickListener(MySetAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, MeBindActivity.class));
    }
}
