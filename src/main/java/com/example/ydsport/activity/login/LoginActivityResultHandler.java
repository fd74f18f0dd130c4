package com.example.ydsport.activity.login;

import android.view.View;

import com.example.ydsport.R;

import org.json.JSONObject;

/**
 * Handles the JSON response of a QQ login. The window layout is hidden only when entryMode is
 * "0".
 */
class LoginActivityResultHandler extends QQLoginListener {
    final LoginActivity activity2;

    LoginActivityResultHandler(LoginActivity loginActivity) {
        super(loginActivity);
        this.activity2 = loginActivity;
    }

    @Override
    protected void onJsonResponse(JSONObject jSONObject) {
        System.out.println("--------window3-------");
        if (this.activity2.app.entryMode.equals("0")) {
            this.activity2.windowLayout.setVisibility(View.GONE);
            this.activity2.parentWindowLayout.setBackgroundResource(R.drawable.logo);
        }
        // The user info is updated before the login state is checked.
        this.activity2.updateQqUserInfo();
        this.activity2.checkLoginState();
    }
}
