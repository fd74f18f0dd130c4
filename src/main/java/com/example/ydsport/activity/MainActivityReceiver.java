/*
 * Reacts to broadcasts for the main screen by comparing the intent action with five fixed strings
 * and changing MainActivity's state directly. It can cancel a notification, switch tabs, refresh
 * the unread badge, log, or reload the login to redraw the avatars. Any other action does nothing.
 * Because it reads and writes the activity's fields and views, it must be created with the running
 * MainActivity and receive on its main thread.
 */
package com.example.ydsport.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.example.ydsport.bean.LoginDto;
import com.example.ydsport.utils.FileStore;
import com.example.ydsport.utils.ImageLoader2;
import com.example.ydsport.utils.LogUtils;

/**
 * 广播接收
 */
class MainActivityReceiver extends BroadcastReceiver {
    /**
     * Activity whose notification manager, tab host, badge views, login and avatar images the
     * branches read or replace.
     */
    final MainActivity mainActivity;

    MainActivityReceiver(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Removes only the notification posted with id 1.
        if (intent.getAction().equals("notifition")) {
            mainActivity.notificationManager.cancel(1);
        } else if (intent.getAction().equals("metalk")) {
            mainActivity.tabHost.setCurrentTab(1);
        }
        //首页收到信息的通知
        else if (intent.getAction().equals("allMess")) {
            // The unread total drives the badge in flagViews slot 1: 0 hides it, and any other
            // value shows it as text, e.g. 3 shows "3".
            int countMess = mainActivity.unreadCounter.countUnread();
            System.out.println("----------countMess-----------" + countMess);
            if (countMess == 0) {
                ((TextView) mainActivity.flagViews.get(1)).setVisibility(View.GONE);
            } else {
                ((TextView) mainActivity.flagViews.get(1)).setVisibility(View.VISIBLE);
                ((TextView) mainActivity.flagViews.get(1)).setText(countMess + "");
            }
        }
        else if (intent.getAction().equals("service")) {
            LogUtils.printDebug("-----------------service-----------------------------------");
        }
//        更改头像
        else if (intent.getAction().equals("com.ydsport.action.reset.photo")) {
            // Reloads the stored login so both avatar views show the new header image; an empty
            // LoginDto replaces a missing one, and without a user the avatars stay as they are.
            mainActivity.loginDto = FileStore.loadLoginDto();
            if (mainActivity.loginDto == null) {
                mainActivity.loginDto = new LoginDto();
            }
            if (mainActivity.loginDto.getUser() != null) {
                ImageLoader2.displayImage(mainActivity.logoImage, mainActivity.loginDto.getUser().getHeaderUrl());
                ImageLoader2.displayImage(mainActivity.headerLogoImage, mainActivity.loginDto.getUser().getHeaderUrl());
            }
        }
    }
}
