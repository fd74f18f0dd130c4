/*
 * Click listener whose onClick does nothing. It keeps a MySportersMessageAct reference but never
 * reads it.
 */
package com.example.ydsport.activity.me;

import android.view.View;

class NoOpClickListener2 implements View.OnClickListener {
    final MySportersMessageAct activity;

    NoOpClickListener2(MySportersMessageAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
