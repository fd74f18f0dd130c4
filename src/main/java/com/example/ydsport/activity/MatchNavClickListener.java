/*
 * Starts MeMatchActivity from MainActivity, then closes every drawer of its drawerLayout.
 */
package com.example.ydsport.activity;

import android.content.Intent;
import android.view.View;

import com.example.ydsport.activity.me.MeMatchActivity;

/*
 * 我们的比赛
 */
class MatchNavClickListener implements View.OnClickListener
{
    /**
     * Activity used both as the launch context and as the owner of the drawer to close.
     */
    final MainActivity mainActivity;

    MatchNavClickListener(MainActivity mainActivity)
    {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View v)
    {
        Intent intent3 = new Intent(mainActivity,
                MeMatchActivity.class);
        mainActivity.startActivity(intent3);

        mainActivity.drawerLayout.closeDrawers();
    }
}
