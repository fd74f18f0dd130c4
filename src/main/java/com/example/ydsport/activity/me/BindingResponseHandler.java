/*
 * Parses the account-binding reply posted into message.obj, toasts its Msg, and on RtCode 1 logs
 * the user out and opens the login screen. Logout clears the saved "logindto" object, removes the
 * refresh task, tears down the socket singleton, resets login flags and broadcasts "Tui" and
 * "notifition".
 */
package com.example.ydsport.activity.me;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.example.ydsport.activity.login.LoginActivity;
import com.example.ydsport.socket.SocketManager;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.AppConfig;
import com.example.ydsport.utils.DialogUtil;
import com.example.ydsport.utils.FileStore;

import java.io.FileNotFoundException;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

class BindingResponseHandler extends Handler {
    final MeBindingActivity bindingActivity;

    BindingResponseHandler(MeBindingActivity activity) {
        this.bindingActivity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        try {
            String response = (String) message.obj;
            // A null reply shows nothing; malformed JSON or a missing key is only logged by the
            // catch below, and no logout happens.
            if (response != null) {
                JSONObject json = new JSONObject(response);
                Toast.makeText(bindingActivity, json.getString("Msg"), Toast.LENGTH_LONG).show();
                if (json.getInt("RtCode") == 1) {
                    DialogUtil.getDialog(bindingActivity).cancel();
                    Application_ttd.getInstance().exitApp();
                    Application_ttd.getInstance().getHandler().removeCallbacks(Application_ttd.getInstance().getRefreshTask());
                    try {
                        // A file error while clearing the saved login is only logged; the rest of
                        // the logout still runs.
                        FileStore.saveObject(AppConfig.sdcardYdsportDir, "logindto", null);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Both calls go to the current instance before the static field is cleared.
                    SocketManager.getInstance().disconnect();
                    SocketManager.getInstance().off();
                    SocketManager.instance = null;
                    Application_ttd.getInstance().loginRequired = true;
                    bindingActivity.sendBroadcast(new Intent("Tui"));
                    bindingActivity.sendBroadcast(new Intent("notifition"));
                    Application_ttd.getInstance().entryMode = "0";
                    // The binding activity is not finished here; the login screen opens on top of
                    // it.
                    bindingActivity.startActivity(new Intent(bindingActivity, LoginActivity.class));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
