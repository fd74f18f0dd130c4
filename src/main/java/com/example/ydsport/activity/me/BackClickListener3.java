/*
 * Click listener that passes a tap on its view to the wallet activity's back handling.
 */
package com.example.ydsport.activity.me;

import android.view.View;

class BackClickListener3 implements View.OnClickListener {

    final MeMoyActivity activity;

    BackClickListener3(MeMoyActivity memoyactivity) {
        activity = memoyactivity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
