/*
 * A worker task that fetches a chat sender's profile over the network and fills in the chat's
 * name, logo and new-flag. It then posts the chat to the activity's imHandler. It reads
 * activity.chatUserId and application.chatUserId, which the handler also touches.
 */
package com.example.ydsport.activity;

import android.os.Message;

import com.example.ydsport.bean.IM;
import com.example.ydsport.utils.ApiClient;

import org.json.JSONException;
import org.json.JSONObject;

class ChatInfoLoader implements Runnable {
    final MainActivity activity;
   private final String url;
   private final IM chat;
   private final String chatUserId;

   ChatInfoLoader(MainActivity activity,String url,IM chat) {
      this.activity = activity;
      this.url=url;
      this.chat=chat;
      // A snapshot taken at construction, so a later write to activity.chatUserId by the handler
      // cannot change the comparison in run.
      this.chatUserId=activity.chatUserId + "";
   }

   @Override
   public void run() {
      String resp = ApiClient.sendPublicRequest(activity,
            url);
      // On a null response or a missing key, the chat goes back with an empty logo, so that the
      // handler saves and notifies it instead of fetching again.
      if (resp != null) {
         try {
            JSONObject userJson = new JSONObject(resp);
            // getString throws on a missing key before either setter runs, so name and logo are
            // set together or not at all.
            String headerUrl = userJson.getString("HeaderUrl");
            String name = userJson.getString("Name");
            chat.setChatName(name);
            chat.setChatLogo(headerUrl);
            // Example: with application.chatUserId "42" and a snapshot of "42", isNew becomes 0;
            // any other sender gives 1.
            if(activity.application.chatUserId.equals(chatUserId)) {
            	chat.setIsNew(0);
            }else {
            	chat.setIsNew(1);
            }

         } catch (JSONException e1) {
            e1.printStackTrace();
         }
      }
      if (chat.getChatLogo() == null) {
         chat.setChatLogo("");
      }
      // obtainMessage reuses a pooled Message, and sendMessage delivers the chat on the handler's
      // looper rather than on this worker thread.
      Message msg = activity.imHandler.obtainMessage();
      msg.obj = chat;
      activity.imHandler.sendMessage(msg);
   }
}
