/*
 * Click listener that holds the match action activity but has an empty onClick, so taps do
 * nothing.
 */
package com.example.ydsport.activity.me;

import android.view.View;

class MyActionEmptyClickListener7 implements View.OnClickListener {

    final MeMyActionActivity activity;

    MyActionEmptyClickListener7(MeMyActionActivity mymyactionactivity) {
        activity = mymyactionactivity;
    }

    @Override
    public void onClick(View v) {
    }
}
