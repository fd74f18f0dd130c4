package com.example.ydsport.activity.login;

import android.view.View;

import com.example.ydsport.utils.AppConfig;

class SendEmailClickListener implements View.OnClickListener {
    final RePassWordActivity activity;

    SendEmailClickListener(RePassWordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Every space is stripped from the typed email before it is appended. All other characters
        // go into the query as typed.
        String url = AppConfig.baseUrl + "/User/UserHandle.ashx?m=25&email="
                + activity.emailEdit.getText().toString().replaceAll(" ", "");
        activity.sendPhoneReset(url);
    }
}
