/*
 * Handles the login server's reply on the login screen's thread. A reply is parsed into a LoginDto
 * whose user fields fill the shared app object, and that object is saved to storage. RtCode then
 * decides the rest: "1" stores credentials and the token, restarts the refresh task and socket,
 * opens the main screen and closes this one, while any other code shows the form again with a
 * warning. A reply of exactly "error" only closes the loading dialog.
 */
package com.example.ydsport.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.example.ydsport.R;
import com.example.ydsport.activity.MainActivity;
import com.example.ydsport.bean.LoginDto;
import com.example.ydsport.socket.SocketManager;
import com.example.ydsport.utils.AppConfig;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.DeviceUtils;
import com.example.ydsport.utils.DialogUtil;
import com.example.ydsport.utils.EditTextValidator;
import com.example.ydsport.utils.FileStore;
import com.example.ydsport.utils.LogUtils;
import com.example.ydsport.utils.LoginUtils;
import com.google.gson.Gson;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

class LoginResultHandler extends Handler {
    final LoginActivity activity;

    LoginResultHandler(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        String result = (String) msg.obj;
        LogUtils.printDebug("++++++handle++++++++" + result);
        // The loading dialog is closed before any branch, so every outcome, including "error",
        // ends the spinner.
        activity.loadingDialog.dismissDialog();
        if (!result.equals("error")) {
            Gson gson = new Gson();
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(result);
                // Gson reads the same string into LoginDto, and the JSONObject is kept for reading
                // RtCode and Token.
                LoginDto loginDto = gson.fromJson(result, LoginDto.class);
                activity.app.userId = loginDto.getUser().getId();
                activity.app.userName = loginDto.getUser().getName();
                activity.app.avatarUrl = loginDto.getUser().getHeaderUrl();
                activity.app.phoneNum = loginDto.getUser().getPhoneNum();
                LogUtils.printDebug("----id   name------------------"
                        + activity.app.userId + "," + activity.app.userName);
                try {
                    // This save runs before RtCode is checked, so the object is written whatever
                    // code the reply carries.
                    FileStore.saveObject(AppConfig.sdcardYdsportDir, "logindto", loginDto);
                } catch (IOException e) {
                    // The main screen reads the saved login object, so without it the form is
                    // shown again with a warning.
                    e.printStackTrace();
                    activity.windowLayout.setVisibility(View.VISIBLE);
                    DialogUtil.showAlert(activity, activity.getResources().getString(
                            R.string.loadwarn), activity.getResources().getString(
                            R.string.allright), new DialogCancelListener(this));
                    return;
                }
                // RtCode is read with getString, so a numeric 1 in the JSON still matches "1".
                String rt = jsonObject.getString("RtCode");
                if (rt.equals("1")) {
                    // Account text is saved only when both fields are filled; otherwise the values
                    // saved earlier stay as they were.
                    if ((EditTextValidator.isNotEmpty(activity.usernameInput))
                            && (EditTextValidator.isNotEmpty(activity.passwordInput)))
                        LoginUtils.saveAccount(activity, activity.usernameInput
                                .getText().toString(), activity.passwordInput
                                .getText().toString());
                    // Both userType and openType must differ from "0" for the open-login pair to
                    // be saved.
                    if (!activity.userType.equals("0") && !activity.openType
                            .equals("0")) {
                        LoginUtils.saveOpenLogin(activity, activity.userType,
                                activity.openType);
                    }
                    DeviceUtils.saveToken(activity, jsonObject.getString("Token"));
                    LogUtils.printDebug("--------Token--------"
                            + DeviceUtils.getToken(activity));
                    Intent intent = new Intent(activity, MainActivity.class);
                    Bundle bundle = new Bundle();
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                    // The refresh task is removed from the app handler, then run once directly
                    // after loggedIn is set, so its first pass runs with loggedIn already true.
                    Application_ttd.getInstance().getHandler()
                            .removeCallbacks(Application_ttd.getInstance()
                                    .getRefreshTask());
                    // Calling disconnect and off and then clearing the static instance field
                    // discards the socket object used so far.
                    SocketManager.getInstance().disconnect();
                    SocketManager.getInstance().off();
                    SocketManager.instance = null;
                    Application_ttd.getInstance().loggedIn = true;
                    Application_ttd.getInstance().getRefreshTask().run();
                    // The form is hidden and the logo is shown behind it while the main screen
                    // opens.
                    activity.windowLayout.setVisibility(View.GONE);
                    activity.parentWindowLayout
                            .setBackgroundResource(R.drawable.logo);
                    // loginMode picks which saved credentials are kept. Mode 1 sets loginType "pw"
                    // and resets the open-login pair to "0", mode 2 sets "qq" and resets the
                    // account, and mode 3 sets "wx" and resets both. Each of these modes saves the
                    // token with the user id, while any other mode leaves loginType and the saved
                    // token unchanged.
                    if (activity.loginMode == 1) {
                        activity.app.loginType = "pw";
                        LoginUtils.saveOpenLogin(activity, "0", "0");
                        LoginUtils.saveLoginToken(activity, loginDto.getToken(), loginDto
                                .getUser().getId());
                    } else {
                        if (activity.loginMode == 2) {
                            activity.app.loginType = "qq";
                            LoginUtils.saveAccount(activity, "0", "0");
                            LoginUtils.saveLoginToken(activity, loginDto.getToken(), loginDto
                                    .getUser().getId());
                        } else {
                            if (activity.loginMode == 3) {
                                LoginUtils.saveLoginToken(activity, loginDto.getToken(),
                                        loginDto.getUser().getId());
                                activity.app.loginType = "wx";
                                LoginUtils.saveOpenLogin(activity, "0", "0");
                                LoginUtils.saveAccount(activity, "0", "0");
                            }
                        }

                    }
                    activity.finish();
                } else {
                    // Any RtCode other than "1" shows the form again with the load warning and
                    // clears only the password, keeping the username.
                    System.out.println("--------window1-------");
                    activity.windowLayout.setVisibility(View.VISIBLE);
                    DialogUtil
                            .showAlert(activity, activity.getResources().getString(
                                    R.string.loadwarn), activity
                                    .getResources().getString(R.string.allright),
                                    new DialogCancelListener(this));
                    activity.passwordInput.setText("");
                    return;
                }

            } catch (JSONException e) {
                // Malformed JSON reshows the form with a connection warning.
                e.printStackTrace();
                System.out.println("--------window2-------");
                activity.windowLayout.setVisibility(View.VISIBLE);
                DialogUtil.showAlert(activity, activity.getResources().getString(
                        R.string.connectwarn), activity.getResources().getString(
                        R.string.allright),
                        new DialogCancelListener2(this));
            }

        }
    }
}
