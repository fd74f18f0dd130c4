/*
 * Builds the binding request from the username and password fields plus session data, sends it
 * through ApiClient, and posts the raw reply to uiHandler in msg.obj for parsing.
 */
package com.example.ydsport.activity.me;

import android.os.Message;

import com.example.ydsport.utils.ApiClient;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.AppConfig;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

// 发送提交请求线程
class BindingSubmitRunnable implements Runnable {
    final MeBindingActivity bindingActivity;

    BindingSubmitRunnable(MeBindingActivity activity) {
        this.bindingActivity = activity;
    }

    @Override
    public void run() {
        String requestUrl;
        // For "wx" logins userId travels as code with empty old_openid and access_token; otherwise
        // userId is old_openid and accessToken is sent with an empty code. Only the typed username
        // and password are URL-encoded.
        if (Application_ttd.getInstance().loginType.equals("wx")) {
            requestUrl = AppConfig.baseUrl + "/user/account.ashx?m=1&old_openid=" + ""
                    + "&type=0" + "&un=" + encodeParam(bindingActivity.usernameEdit.getText().toString())
                    + "&pswd=" + encodeParam(bindingActivity.passwordEdit.getText().toString())
                    + "&access_token=" + ""
                    + "&code=" + Application_ttd.getInstance().userId;
        } else {
            requestUrl = AppConfig.baseUrl + "/user/account.ashx?m=1&old_openid=" + Application_ttd.getInstance().userId + "&type=0"
                    + "&un=" + encodeParam(bindingActivity.usernameEdit.getText().toString())
                    + "&pswd=" + encodeParam(bindingActivity.passwordEdit.getText().toString())
                    + "&access_token=" + Application_ttd.getInstance().accessToken
                    + "&code=";
        }
        String response = ApiClient.sendPublicRequest(bindingActivity, requestUrl);

        Message m = bindingActivity.uiHandler.obtainMessage();
        m.obj = response;
        bindingActivity.uiHandler.sendMessage(m);
    }

    private static String encodeParam(String value) {
        try {
            // UTF-8 is a charset every JVM must support, so the checked exception is rethrown as
            // unchecked instead of handled.
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
