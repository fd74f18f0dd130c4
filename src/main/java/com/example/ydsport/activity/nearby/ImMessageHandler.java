/*
 * Stores an incoming chat message, refreshes the open conversation and, when the chat screen is
 * not alive, raises a status bar notification and closes the screen. A message without a logo
 * first borrows the logo and name from the latest stored message of its sender. If that stored
 * message has no logo either, the message goes to talk.saveMessageAsync with a user info URL and
 * is not saved here. Every save is followed by "im" and "lixian" broadcasts and a reload of
 * talk.messages from the database for talk.toId.
 */
package com.example.ydsport.activity.nearby;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.example.ydsport.R;
import com.example.ydsport.activity.MainActivity;
import com.example.ydsport.bean.IM;
import com.example.ydsport.utils.AppConfig;

class ImMessageHandler extends Handler {
    final NearbyTalk talk;

    ImMessageHandler(NearbyTalk talk) {
        this.talk = talk;
    }

    @Override
    public void handleMessage(Message msg) {
        IM chat = (IM) msg.obj;
        if(chat.getChatLogo() == null){
            // The sender's latest stored message supplies the name and logo, but only when it has
            // a logo of its own.
            IM IMAA=talk.app.getImDao().getLatestMessage(chat.getSenderUserId(),0);

            if(IMAA.getChatLogo()!=null){
                chat.setChatLogo(IMAA.getChatLogo());
                chat.setChatName(IMAA.getChatName());
                // The message is flagged new before saving when the chat screen is not alive, so
                // the stored copy keeps that flag.
                if(!talk.alive){
                    chat.setIsNew(1);
                }
                talk.app.getImDao().saveMessage("", chat);
                talk.sendBroadcast(new Intent("im"));
                talk.sendBroadcast(new Intent("lixian"));
                // The list is cleared and refilled from the database rather than appended to, so
                // it shows exactly what is stored for talk.toId; toId must parse as an integer.
                talk.messages.clear();
                talk.messages.addAll(talk.app.getImDao().getMessages(
                        Integer.parseInt(talk.toId), 0));
                talk.messageFromAdapter.notifyDataSetChanged();
                // Selecting the position equal to the adapter count scrolls the list to its last
                // row.
                talk.messageList.setSelection(talk.messageFromAdapter.getCount());
                if(!talk.alive){
                    //开始通知栏提示
                    String tickerText = "人人运动"+"("+chat.getChatName()+")";
                    long when = System.currentTimeMillis();
                    // This first Notification only carries the icon, ticker text and defaults,
                    // which are copied into the Builder below and then replaced by the Builder's
                    // result.
                    talk.notification = new Notification(R.drawable.iconlogo, tickerText, when);

                    Context context = talk.getApplicationContext();
                    String content = "";
                    // notifyId picks the body text: 0 puts talk.notifyText after the sender name
                    // in parentheses, 2 uses a picture label, and any other value uses a voice
                    // label.
                    if(talk.notifyId==0){
                        content = "("+chat.getChatName()+")"+talk.notifyText;
                    }else if(talk.notifyId==2){
                        content = "("+chat.getChatName()+")"+"图片";
                    }else{
                        content = "("+chat.getChatName()+")"+"语音";
                    }
                    Intent notificationIntent = new Intent(talk.getApplicationContext(), MainActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("name", chat.getChatName());
                    // The id extra holds the receiver user id, and the name and logo come from the
                    // chat; all three are delivered to MainActivity when the notification is
                    // tapped.
                    bundle.putString("id", chat.getReceiverUserId() + "");
                    bundle.putString("logo", chat.getChatLogo());
                    notificationIntent.putExtras(bundle);

                    // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so its
                    // extras are replaced by the latest message's values.
                    PendingIntent contentIntent = PendingIntent.getActivity(talk, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    talk.notification.flags = Notification.FLAG_AUTO_CANCEL;
                    //设置音乐
                    talk.notification.defaults |= Notification.DEFAULT_SOUND;
                    //设置震动
                    talk.notification.defaults |= Notification.DEFAULT_VIBRATE;
                    talk.notification = new Notification.Builder(context).setSmallIcon(talk.notification.icon).setTicker(talk.notification.tickerText).setDefaults(talk.notification.defaults)
				.setContentTitle("人人运动").setContentText(content).setContentIntent(contentIntent).setAutoCancel(true).getNotification();
                    // Notification id 1 is fixed, so each new notification replaces the previous
                    // one instead of stacking.
                    talk.notificationManager.notify(1, talk.notification);
                    talk.sendBroadcast(new Intent("im"));
                    talk.sendBroadcast(new Intent("allMess"));
                    talk.finish();
                }
            }else{

                // With no stored logo for the sender, the message goes to saveMessageAsync with a
                // user info URL (m=7 and the sender id), and nothing is saved or refreshed in this
                // branch.
                String imUrl=AppConfig.baseUrl+"/User/UserHandle.ashx?m=7&f_user_id="+chat.getSenderUserId();
                talk.saveMessageAsync(imUrl, chat);
            }}else{
            // A message that already has a logo skips the lookup and is saved, broadcast and
            // notified in the same way as in the branch above.
            if(!talk.alive){
                chat.setIsNew(1);
            }
            talk.app.getImDao().saveMessage("", chat);
            talk.sendBroadcast(new Intent("im"));
            talk.sendBroadcast(new Intent("lixian"));
            talk.messages.clear();
            talk.messages.addAll(talk.app.getImDao().getMessages(
                    Integer.parseInt(talk.toId), 0));
            talk.messageFromAdapter.notifyDataSetChanged();
            talk.messageList.setSelection(talk.messageFromAdapter.getCount());
            if(!talk.alive){
                //开始通知栏提示
                String tickerText = "人人运动"+"("+chat.getChatName()+")";
                long when = System.currentTimeMillis();
                talk.notification = new Notification(R.drawable.iconlogo, tickerText, when);
                Context context = talk.getApplicationContext();
                String content = "";
                if(talk.notifyId==0){
                    content = "("+chat.getChatName()+")"+talk.notifyText;
                }else if(talk.notifyId==2){
                    content = "("+chat.getChatName()+")"+"图片";
                }else{
                    content = "("+chat.getChatName()+")"+"语音";
                }
                Intent notificationIntent = new Intent(talk.getApplicationContext(), MainActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("name", chat.getChatName());
                bundle.putString("id", chat.getReceiverUserId() + "");
                bundle.putString("logo", chat.getChatLogo());
                notificationIntent.putExtras(bundle);

                PendingIntent contentIntent = PendingIntent.getActivity(talk, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                talk.notification.flags = Notification.FLAG_AUTO_CANCEL;
                //设置音乐
                talk.notification.defaults |= Notification.DEFAULT_SOUND;
                //设置震动
                talk.notification.defaults |= Notification.DEFAULT_VIBRATE;
                talk.notification = new Notification.Builder(context).setSmallIcon(talk.notification.icon).setTicker(talk.notification.tickerText).setDefaults(talk.notification.defaults)
				.setContentTitle("人人运动").setContentText(content).setContentIntent(contentIntent).setAutoCancel(true).getNotification();
                talk.notificationManager.notify(1, talk.notification);
                talk.sendBroadcast(new Intent("im"));
                talk.sendBroadcast(new Intent("allMess"));
                talk.finish();
            }
        }
    }
}
