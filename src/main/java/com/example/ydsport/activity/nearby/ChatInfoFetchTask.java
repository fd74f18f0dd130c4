/*
 * Fetches a user's name and header image URL, stores them on the given chat message, and then
 * hands that message to talk.daHandler.
 */
package com.example.ydsport.activity.nearby;

import android.os.Message;

import com.example.ydsport.bean.IM;
import com.example.ydsport.utils.ApiClient;

import org.json.JSONException;
import org.json.JSONObject;

class ChatInfoFetchTask implements Runnable {
    final NearbyTalk talk;
    private final String url;
    private final IM chat;

    ChatInfoFetchTask(NearbyTalk talk, String url, IM chat) {
        this.talk = talk;
        this.url = url;
        this.chat = chat;
    }

    @Override
    public void run() {
        String response = ApiClient.sendPublicRequest(this.talk, url);
        if (response != null) {
            try {
                JSONObject object = new JSONObject(response);
                // Both fields are read before either one is set, so a response missing one of them
                // leaves the chat's name and logo unchanged rather than half updated.
                String headerUrl = object.getString("HeaderUrl");
                String name = object.getString("Name");
                chat.setChatName(name);
                chat.setChatLogo(headerUrl);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Sent whether or not the fetch and parsing worked, so the receiver always gets the chat
        // back.
        Message msg = talk.daHandler.obtainMessage();
        msg.obj = chat;
        talk.daHandler.sendMessage(msg);
    }
}
