/*
 * Starts MeMyOrderListActivity from MainActivity, then closes every drawer of its drawerLayout.
 */
package com.example.ydsport.activity;

import android.content.Intent;
import android.view.View;

import com.example.ydsport.activity.me.MeMyOrderListActivity;

/*
 * 我的订单
 */
class OrderNavClickListener implements View.OnClickListener
{
    /**
     * Activity used both as the launch context and as the owner of the drawer to close.
     */
    final MainActivity mainActivity;

    OrderNavClickListener(MainActivity mainActivity)
    {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View v)
    {
        Intent intent2 = new Intent(mainActivity,
                MeMyOrderListActivity.class);
        mainActivity.startActivity(intent2);

        mainActivity.drawerLayout.closeDrawers();
    }
}
