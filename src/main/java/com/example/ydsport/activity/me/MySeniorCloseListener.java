/*
 * Closes the senior screen on click by calling finish on the owning activity.
 */
package com.example.ydsport.activity.me;

import android.view.View;

class MySeniorCloseListener implements View.OnClickListener {
    final MeMySeniorActivity seniorAct;

    MySeniorCloseListener(MeMySeniorActivity seniorAct) {
        this.seniorAct = seniorAct;
    }

    @Override
    public void onClick(View v) {
        seniorAct.finish();
    }
}
