/*
 * Click handler that calls finish on the held MySetAct and changes no other state.
 */
package com.example.ydsport.activity.me;

import android.view.View;

class FinishActivityClickListener implements View.OnClickListener {
    final MySetAct activity;

    FinishActivityClickListener(MySetAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
