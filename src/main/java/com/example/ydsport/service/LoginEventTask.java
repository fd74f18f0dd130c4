/*
 * Handles a socket login event off the socket thread. When the event JSON's IMIE field equals this
 * device's id, it tears the session down: it shows the conflict toast on the main thread, clears
 * the stored login, finishes tracked activities and stops the app's refresh task. It then
 * overwrites the saved login object with null, disconnects and drops the socket singleton, sets
 * loginRequired and broadcasts the "xiaxian" action. Any other IMIE value leaves everything as it
 * was.
 */
package com.example.ydsport.service;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.example.ydsport.socket.SocketManager;
import com.example.ydsport.utils.AppConfig;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.DeviceUtils;
import com.example.ydsport.utils.FileStore;
import com.example.ydsport.utils.LoginUtils;

import java.io.FileNotFoundException;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

class LoginEventTask implements Runnable {
    final SocketEventListener listener;
    private final Object[] args;

    LoginEventTask(SocketEventListener listener, Object[] args) {
        this.listener = listener;
        this.args = args;
    }

    @Override
    public void run() {
        // args[0] must be a JSONObject; an empty array or another type throws here, on the worker
        // thread started by SocketEventListener.
        JSONObject json = (JSONObject) this.args[0];
        System.out.println("--------logput--------------" + json.toString());
        System.out.println("---------------------------------token---------" + DeviceUtils.getToken(this.listener.service));
        try {
            if (json.getString("IMIE").equals(Application_ttd.getInstance().fetchImei(this.listener.service))) {
                // The handler is bound to the main looper because a Toast needs a looper thread,
                // and this task runs on a plain Thread.
                this.listener.service.unusedHandler = new Handler(Looper.getMainLooper());
                this.listener.service.unusedHandler.post(new LoginConflictToast(this));
                LoginUtils.clearLogin(this.listener.service);
                Application_ttd.getInstance().exitApp();
                // Removes pending posts of the refresh task from the app handler so it stops
                // firing after logout.
                Application_ttd.getInstance().getHandler().removeCallbacks(Application_ttd.getInstance().getRefreshTask());
                try {
                    // Saving null replaces the persisted login object; file errors are only
                    // printed, so the teardown continues.
                    FileStore.saveObject(AppConfig.sdcardYdsportDir, "logindto", null);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                SocketManager.getInstance().disconnect();
                SocketManager.getInstance().off();
                SocketManager.instance = null;
                this.listener.service.app.loginRequired = true;
                Intent intent = new Intent("xiaxian");
                this.listener.service.sendBroadcast(intent);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
