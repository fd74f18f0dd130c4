/*
 * Background task that submits team members for the current action through ApiClient and hands the
 * raw reply to signHandler.
 */
package com.example.ydsport.activity.call;

import android.os.Message;

import com.example.ydsport.utils.ApiClient;

class SignupRequestTask implements Runnable {
    final ActionSignupActivity activity;

    SignupRequestTask(ActionSignupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Every space is removed from the teams text, so "a b" is sent as "ab". lastText is sent
        // as stored.
        String response = ApiClient.submitTeamMembers(activity,
                activity.actionData.getId(), activity.lastText,
                activity.teamsEdit.getText().toString().replaceAll(" ", ""));
        Message msg = activity.signHandler.obtainMessage();
        msg.obj = response;
        activity.signHandler.sendMessage(msg);
    }
}
