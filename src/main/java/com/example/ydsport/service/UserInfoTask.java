/*
 * Fetches a user's public profile, sets the IM's chat logo from its HeaderUrl, and flags the
 * message as new unless the app's own user sent it. It then hands the IM to the service's
 * imHandler. The handler gets the IM even when the request returns null or parsing fails; in that
 * case the logo and isNew are left as they were.
 */
package com.example.ydsport.service;

import android.os.Message;

import com.example.ydsport.bean.IM;
import com.example.ydsport.utils.ApiClient;

import org.json.JSONException;
import org.json.JSONObject;

class UserInfoTask implements Runnable {
    final NearByImSeivice service;
    private final String userId;
    private final IM message;

    UserInfoTask(NearByImSeivice service, String userId, IM message) {
        this.service = service;
        this.userId = userId;
        this.message = message;
    }

    @Override
    public void run() {
        String response = ApiClient.sendPublicRequest(this.service, this.userId);
        if (response != null)
            try {
                JSONObject json = new JSONObject(response);
                String headerUrl = json.getString("HeaderUrl");
                // A missing Name key throws here, after the logo is already set, so isNew is not
                // updated.
                json.getString("Name");
                this.message.setChatLogo(headerUrl);
                // The comparison is done as strings: the int sender id becomes text to match
                // app.userId, and a null app.userId throws NullPointerException.
                if (this.service.app.userId.equals(this.message.getSenderUserId() + ""))
                    this.message.setIsNew(0);
                else
                    this.message.setIsNew(1);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        Message handlerMessage = this.service.imHandler.obtainMessage();
        handlerMessage.obj = this.message;
        this.service.imHandler.sendMessage(handlerMessage);
    }
}
