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
        // Starts CheckDateActivity with no "style" extra, unlike the "date" and "go" listeners.
        Intent intent2 = new Intent(activity, CheckDateActivity.class);
        activity.startActivity(intent2);
    }
}
