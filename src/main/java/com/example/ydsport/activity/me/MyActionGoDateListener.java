/*
 * Opens CheckDateActivity with style "go", passed in an extras bundle. This is a different style
 * from the "date" that the other date listeners send, and no bundle check is made.
 */
package com.example.ydsport.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class MyActionGoDateListener implements View.OnClickListener {

    final MeMyActionActivity activity;

    MyActionGoDateListener(MeMyActionActivity mymyactionactivity) {
        activity = mymyactionactivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent2 = new Intent(activity, CheckDateActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("style", "go");
        intent2.putExtras(bundle);
        activity.startActivity(intent2);
    }
}
