/*
 * Turns each incoming IM message into stored history, broadcasts and a system notification. It
 * first writes the message type, text and sender into fields on MainActivity, and the notification
 * text is read back from there. A message with no logo takes its name and logo from the latest
 * stored message of that sender. If that stored message has no logo either, the handler broadcasts
 * and asks the activity to load the sender's profile. That fetch runs through ChatInfoLoader,
 * which posts the chat back here with a non-null logo.
 */
package com.example.ydsport.activity;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.example.ydsport.R;
import com.example.ydsport.bean.IM;
import com.example.ydsport.utils.AppConfig;
import com.example.ydsport.utils.Application_ttd;

class ImMessageHandler extends Handler {
    final MainActivity activity;

    ImMessageHandler(MainActivity activity) {
       this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
       // msg.obj must be an IM; anything else throws ClassCastException here.
       IM chat = (IM) msg.obj;
       activity.messageType = chat.getChatMessageTyped();
       activity.notifyText = chat.getMessage();
       activity.chatUserId = chat.getSenderUserId();
       if (chat.getChatLogo() == null) {
          // The result is dereferenced at once, so the DAO must return a non-null IM for this
          // sender.
          IM imLast = activity.application.getImDao().getLatestMessage(chat.getSenderUserId(), 0);
          if (imLast.getChatLogo() != null) {
             chat.setChatLogo(imLast.getChatLogo());
             chat.setChatName(imLast.getChatName());
             Application_ttd.getInstance().getImDao().saveMessage("", chat);
             activity.sendBroadcast(new Intent("im"));
             activity.sendBroadcast(new Intent("lixian"));

             String tickerText = "人人运动(" + chat.getChatName() + ")";
             long when = System.currentTimeMillis();
             Context context = activity.getApplicationContext();
             // 设置通知的事件消息
             String contentTitle = null;
             // messageType 0 shows the message text, 2 shows a fixed picture label, and any other
             // value shows the voice label. For example, type 2 from sender "A" gives "(A)图片".
             if (activity.messageType == 0) {
                contentTitle = "(" + chat.getChatName() + ")" + activity.notifyText;
             } else if (activity.messageType == 2) {
                contentTitle = "(" + chat.getChatName() + ")" + "图片";
             } else {
                contentTitle = "(" + chat.getChatName() + ")" + "语音";
             }
             String contentText = "人人运动";

             Intent notificationIntent = null;
             notificationIntent = new Intent(activity.getApplicationContext(), MainActivity.class);
             Bundle args = new Bundle();
             args.putString("name", chat.getChatName());
             args.putString("id", chat.getSenderUserId() + "");
             args.putString("logo", chat.getChatLogo());
             args.putString("ce", "1");
             notificationIntent.putExtras(args);
             // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent whose extras each
             // new message overwrites. Notification id 1 likewise replaces the earlier
             // notification.
             PendingIntent contentIntent = PendingIntent.getActivity(activity, 0, notificationIntent,
                   PendingIntent.FLAG_UPDATE_CURRENT);

             // The fixed app text goes to setContentTitle and the per-message line to
             // setContentText, the reverse of what the variable names suggest.
             activity.notification = new Notification.Builder(context).setSmallIcon(R.drawable.iconlogo)
                   .setTicker(tickerText).setWhen(when).setContentTitle(contentText).setContentText(contentTitle)
                   .setContentIntent(contentIntent).setAutoCancel(true).build();

             // When notifyEnabled is true, nothing is shown if the sender matches
             // application.chatUserId (for example "42" against 42+"" is suppressed). When it is
             // false, the notification always shows.
             if (activity.application.notifyEnabled) {
                if (!activity.application.chatUserId.equals(activity.chatUserId + "")) {
                   activity.notificationManager.notify(1, activity.notification);
                }
             } else {
                activity.notificationManager.notify(1, activity.notification);
             }
             activity.sendBroadcast(new Intent("allMess"));
          } else {
             activity.sendBroadcast(new Intent("im"));
             activity.sendBroadcast(new Intent("lixian"));
             String url = AppConfig.baseUrl + "/User/UserHandle.ashx?m=7&f_user_id="
                   + chat.getSenderUserId();
             activity.loadChatInfo(url, chat);
          }
       } else {
          // The logo is already present, so the message is saved and notified directly, with the
          // same steps as the fallback branch above.
          Application_ttd.getInstance().getImDao().saveMessage("", chat);
          activity.sendBroadcast(new Intent("im"));
          activity.sendBroadcast(new Intent("lixian"));

          String tickerText = "人人运动(" + chat.getChatName() + ")";
          long when = System.currentTimeMillis();
          Context context = activity.getApplicationContext();
          // 设置通知的事件消息
          String contentTitle = null;
          if (activity.messageType == 0) {
             contentTitle = "(" + chat.getChatName() + ")" + activity.notifyText;
          } else if (activity.messageType == 2) {
             contentTitle = "(" + chat.getChatName() + ")" + "图片";
          } else {
             contentTitle = "(" + chat.getChatName() + ")" + "语音";
          }
          String contentText = "人人运动";

          Intent notificationIntent = null;
          notificationIntent = new Intent(activity.getApplicationContext(), MainActivity.class);

          Bundle args = new Bundle();
          args.putString("name", chat.getChatName());
          args.putString("id", chat.getSenderUserId() + "");
          args.putString("logo", chat.getChatLogo());
          args.putString("ce", "1");
          notificationIntent.putExtras(args);
          PendingIntent contentIntent = PendingIntent.getActivity(activity, 0,
                notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

          activity.notification = new Notification.Builder(context).setSmallIcon(R.drawable.iconlogo)
                .setTicker(tickerText).setWhen(when).setContentTitle(contentText).setContentText(contentTitle)
                .setContentIntent(contentIntent).setAutoCancel(true).build();

          if (activity.application.notifyEnabled) {
             if (!activity.application.chatUserId.equals(activity.chatUserId + "")) {
                activity.notificationManager.notify(1, activity.notification);
             }
          } else {
             activity.notificationManager.notify(1, activity.notification);
          }
          activity.sendBroadcast(new Intent("allMess"));
       }
    }
 }
