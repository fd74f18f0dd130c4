/*
 * Shows a long toast saying the account was logged in on another device and the user has been
 * forced offline; LoginEventTask posts it to the main looper.
 */
package com.example.ydsport.service;

import android.widget.Toast;

class LoginConflictToast implements Runnable {
    final LoginEventTask task;

    LoginConflictToast(LoginEventTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        Toast.makeText(this.task.listener.service.getApplicationContext(), "你的账号在另一个设备登陆，你被迫下线", Toast.LENGTH_LONG).show();
    }
}
