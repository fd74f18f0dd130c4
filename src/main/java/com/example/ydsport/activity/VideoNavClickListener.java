/*
 * Starts MeMyVideoWebAct from MainActivity with a fixed title and page address in the "title" and
 * "web_url" extras, then closes every drawer of its drawerLayout.
 */
package com.example.ydsport.activity;

import android.content.Intent;
import android.view.View;

import com.example.ydsport.activity.me.MeMyVideoWebAct;

/*
 * 我的视频
 */
class VideoNavClickListener implements View.OnClickListener
{
    /**
     * Activity used both as the launch context and as the owner of the drawer to close.
     */
    final MainActivity mainActivity;

    VideoNavClickListener(MainActivity mainActivity)
    {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View v)
    {
        Intent videoCountIntent = new Intent(mainActivity, MeMyVideoWebAct.class);
        videoCountIntent.putExtra("title", "我的视频");
        videoCountIntent.putExtra("web_url", "http://m.videohost.example/Video/Video.aspx?");
        mainActivity.startActivity(videoCountIntent);

        mainActivity.drawerLayout.closeDrawers();
    }
}
