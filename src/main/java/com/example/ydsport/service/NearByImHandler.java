package com.example.ydsport.service;

import android.app.Notification;
import android.app.NotificationManager;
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
import com.example.ydsport.utils.Application_ttd;

/**
 * Turns the IM in msg.obj into a saved chat entry, UI refresh broadcasts and, in some cases, a
 * status-bar notice. Runs on this Handler's Looper thread.
 */
class NearByImHandler extends Handler{
	final NearByImSeivice service;

	NearByImHandler(NearByImSeivice service) {
		this.service = service;
	}

	public void handleMessage(Message msg) {
		// msg.obj must be an IM. Any other object fails this cast.
		IM mi = (IM) msg.obj;
		NotificationManager mManager;
		Notification notification;
		mManager = (NotificationManager) service
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// A message with no logo first looks up a stored record for the same sender with findIm,
		// so the logo can be filled in before saving.
		if (mi.getChatLogo() == null) {
			IM userIm=service.app.getImDao().getLatestMessage(mi.getSenderUserId(),
					0);
			// If the stored record has a logo, it is copied over and the message takes the normal
			// save-and-notify path. Otherwise the message and the sender URL go to
			// showNotification instead.
			if (userIm.getChatLogo()!=null) {
				mi.setChatLogo(userIm.getChatLogo());
				Application_ttd.getInstance().getImDao()
				.saveMessage("",mi);
				service.sendBroadcast(new Intent("im"));//更新UI
				service.sendBroadcast(new Intent("lixian"));
				int icon = R.drawable.iconlogo;
				CharSequence tickerText = "人人运动" + "(" + mi.getChatName()
						+ ")";
				long when = System.currentTimeMillis();
				notification = new Notification(icon, tickerText, when);
				Context context = service.getApplicationContext();
				CharSequence contentTitle = "人人运动";
				CharSequence contentText = null;
				// Type 0 shows the message text. Type 2, and every other value, shows a fixed
				// label instead of the content.
				if (mi.getChatMessageTyped() == 0) {
					contentText = ("(" + mi.getChatName()
							+ ")" + mi.getMessage());
				} else if (mi.getChatMessageTyped() == 2) {
					contentText = ("(" + mi.getChatName()
							+ ")" + "图片");
				} else {
					contentText = ("(" + mi.getChatName()
							+ ")" + "语音");
				}
				Intent notificationIntent = new Intent(
						service.getApplicationContext(),
						MainActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("name", mi.getChatName());
				// Bundle extras here are strings, so the numeric sender id is turned into text.
				bundle.putString("id", mi.getSenderUserId() + "");
				bundle.putString("logo", mi.getChatLogo());
				bundle.putString("ce", "1");
				notificationIntent.putExtras(bundle);
				PendingIntent contentIntent = PendingIntent.getActivity(
						service, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
				// AUTO_CANCEL removes the notice once the user taps it.
				notification.flags = Notification.FLAG_AUTO_CANCEL;
				notification = new Notification.Builder(context).setSmallIcon(notification.icon).setTicker(notification.tickerText).setDefaults(notification.defaults)
				.setContentTitle(contentTitle).setContentText(contentText).setContentIntent(contentIntent).setAutoCancel(true).getNotification();
				// While a chat is open, only a message from someone other than the current chat
				// partner raises a notice. Both cases still broadcast allMess.
				if (service.app.inChat) {
					if (!service.app.chatUserId.equals(mi.getSenderUserId()
							+ "")) {
						// Notification id 1 is reused, so each new notice replaces the previous
						// one instead of stacking.
						mManager.notify(1, notification);
					}
					service.sendBroadcast(new Intent("allMess"));// 更新UI
				} else {
					mManager.notify(1, notification);
					service.sendBroadcast(new Intent("allMess"));// 更新UI
				}
			}else{
				service.sendBroadcast(new Intent("im"));//更新UI
				service.sendBroadcast(new Intent("lixian"));
				// The URL carries the sender id as f_user_id.
				String url = AppConfig.baseUrl + "/User/UserHandle.ashx?m=7&f_user_id="
						+mi.getSenderUserId();
				service.showNotification(url, mi);
			}
		} else {
			Application_ttd.getInstance().getImDao()
			.saveMessage("",mi);
	         service.sendBroadcast(new Intent("im"));//更新UI
	         service.sendBroadcast(new Intent("lixian"));
			int icon = R.drawable.iconlogo;
			CharSequence tickerText = "人人运动" + "(" + mi.getChatName() + ")";
			long when = System.currentTimeMillis();
			notification = new Notification(icon, tickerText, when);
			Context context = service.getApplicationContext();
			CharSequence contentTitle = "人人运动";
			CharSequence contentText = null;
			if (mi.getChatMessageTyped() == 0) {
				contentText = ("(" + mi.getChatName() + ")" + "" + mi
						.getMessage());
			} else if (mi.getChatMessageTyped() == 2) {
				contentText = ("(" + mi.getChatName() + ")" + "图片");
			} else {
				contentText = ("(" + mi.getChatName() + ")" + "语音");
			}
			Intent notificationIntent = new Intent(
					service.getApplicationContext(), MainActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("name", mi.getChatName());
			bundle.putString("id", mi.getSenderUserId() + "");
			bundle.putString("logo", mi.getChatLogo());
			bundle.putString("ce", "1");
			notificationIntent.putExtras(bundle);
			PendingIntent contentIntent = PendingIntent.getActivity(service, 0,
					notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
			notification.flags = Notification.FLAG_AUTO_CANCEL;
			notification = new Notification.Builder(context).setSmallIcon(notification.icon).setTicker(notification.tickerText).setDefaults(notification.defaults)
				.setContentTitle(contentTitle).setContentText(contentText).setContentIntent(contentIntent).setAutoCancel(true).getNotification();
			// In this branch a notice is posted only during a chat, and only for another sender.
			// Outside a chat it just broadcasts allMess.
			if (service.app.inChat) {
				if (!service.app.chatUserId.equals(mi.getSenderUserId() + "")) {
					// Throttle: counts 1 to 6 always notify, then only multiples of 7, e.g. 7, 14,
					// 21. NearByMessageTask increments notifyCounter.
					if (service.notifyCounter == 1 || service.notifyCounter == 2
							|| service.notifyCounter == 3 || service.notifyCounter == 4
							|| service.notifyCounter == 5 || service.notifyCounter == 6
							|| service.notifyCounter % 7 == 0) {
						mManager.notify(1, notification);
					}
				}
				service.sendBroadcast(new Intent("allMess"));// 更新UI
			} else {
				service.sendBroadcast(new Intent("allMess"));// 更新UI
			}
		}

	}
}
