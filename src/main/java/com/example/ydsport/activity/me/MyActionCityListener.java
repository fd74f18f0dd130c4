/*
 * When no bundle was given, opens CityMainActivity so a city can be picked. With a bundle it only
 * shows a long toast refusing the change, and nothing is opened.
 */
package com.example.ydsport.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.example.ydsport.activity.common.CityMainActivity;

class MyActionCityListener implements View.OnClickListener {

    final MeMyActionActivity activity;

    private final Bundle bundle;

    MyActionCityListener(MeMyActionActivity mymyactionactivity, Bundle bundle) {
        activity = mymyactionactivity;
        this.bundle = bundle;
    }

    @Override
    public void onClick(View view) {
        if (bundle == null) {
            Intent intent = new Intent(activity, CityMainActivity.class);
            activity.startActivity(intent);
        } else {
            Toast.makeText(activity, "你暂无权限修改", Toast.LENGTH_LONG).show();
        }
    }
}
