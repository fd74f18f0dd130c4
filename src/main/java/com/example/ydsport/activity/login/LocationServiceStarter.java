/*
 * Starts ActionLocationSeivice from the logo activity, waits two seconds on whichever thread runs
 * this task, then sends a message with what = 1 to the activity's loadHandler; if the sleep is
 * interrupted, the message is never sent.
 */
package com.example.ydsport.activity.login;

import android.content.Intent;
import android.os.Message;

import com.example.ydsport.service.ActionLocationSeivice;

class LocationServiceStarter implements Runnable {

    final LogoActvity activity;


    LocationServiceStarter(LogoActvity logoactvity) {
        activity = logoactvity;
    }


    @Override
    public void run() {
        try {
            activity.startService(new Intent(activity, ActionLocationSeivice.class));
            Thread.sleep(2000L);
            Message message = activity.loadHandler.obtainMessage();
            message.what = 1;
            activity.loadHandler.sendMessage(message);
        } catch (InterruptedException interruptedexception) {
            interruptedexception.printStackTrace();
        }
    }
}
