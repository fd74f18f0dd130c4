/*
 * Opens CheckDateActivity in its "date" style on every click. Unlike MyActionDateEditListener, it
 * does not first check whether a bundle was given.
 */
package com.example.ydsport.activity.me;

import android.content.Intent;
import android.view.View;

class MyActionCheckDateListener implements View.OnClickListener {

    final MeMyActionActivity activity;

    MyActionCheckDateListener(MeMyActionActivity mymyactionactivity) {
        activity = mymyactionactivity;
    }

    @Override
    public void onClick(View view) {
        // style "date": the picked range fills the match dates
        Intent intent2 = new Intent(activity, CheckDateActivity.class);
        intent2.putExtra("style", "date");
        activity.startActivity(intent2);
    }
}
