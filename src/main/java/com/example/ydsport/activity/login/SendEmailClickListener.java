package com.example.ydsport.activity.login;

import android.net.Uri;
import android.view.View;

import com.example.ydsport.utils.AppConfig;

class SendEmailClickListener implements View.OnClickListener {
    final RePassWordActivity activity;

    SendEmailClickListener(RePassWordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Every space is stripped from the typed email before it is appended. The rest is
        // percent-encoded for the query.
        String url = AppConfig.baseUrl + "/User/UserHandle.ashx?m=25&email="
                + Uri.encode(activity.emailEdit.getText().toString().replaceAll(" ", ""));
        activity.sendPhoneReset(url);
    }
}
