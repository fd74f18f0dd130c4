/*
 * Click listener that closes the ActionMySignActivity it was built with.
 */
package com.example.ydsport.activity.call;

import android.view.View;

class FinishClickListener2 implements android.view.View.OnClickListener {
    final ActionMySignActivity owner;

    FinishClickListener2(ActionMySignActivity actionmysignactivity) {
        super();
        owner = actionmysignactivity;
    }

    public void onClick(View view) {
        owner.finish();
    }
}
