/*
 * Long-running messaging service. On start it restores the logged-in user from a serialized
 * LoginDto on external storage and reads the cached chat ids and pending push messages. After a
 * restored login it fetches offline messages. It owns a broadcast receiver and two MediaPlayer
 * sounds, created in onCreate and released in onDestroy. The listeners set up in
 * registerSocketListeners call back into this service: connect and reconnect resend the login
 * through sendUserInfo, and showNotification saves an incoming IM, broadcasts refresh intents and
 * may post a status-bar notification. Shared user state such as userId, sessionKey and loggedIn
 * lives on Application_ttd.getInstance().
 */
package com.example.ydsport.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;

import com.example.ydsport.R;
import com.example.ydsport.activity.MainActivity;
import com.example.ydsport.bean.AllTuiMessage;
import com.example.ydsport.bean.CFflagCount;
import com.example.ydsport.bean.IM;
import com.example.ydsport.bean.LoginDto;
import com.example.ydsport.socket.SocketManager;
import com.example.ydsport.utils.AppConfig;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.DeviceUtils;
import com.example.ydsport.utils.FileStore;
import com.example.ydsport.utils.KeyboardUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.StreamCorruptedException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NearByImSeivice extends Service {

	private NotificationReceiver actionReceiver;

	MediaPlayer folderPlayer;
	MediaPlayer systemPlayer;

	/**
	 * Set in onStartCommand to the yuyin folder under the external storage root.
	 */
	String voicePath = null;

	boolean folderSoundOn = true;
	boolean systemSoundOn = true;

	/**
	 * Replaced wholesale in onStartCommand by the list read from the dto<userId> cache file.
	 */
	List<AllTuiMessage> pendingMessages = new ArrayList<AllTuiMessage>();

	CFflagCount flagCount;

	int msgCounter = 0;

	/**
	 * Gates showNotification: a notification is posted only when this is 1 to 6 or a multiple of
	 * 7.
	 */
	int notifyCounter = 0;

	Application_ttd app;

	Handler unusedHandler;

	Handler imHandler = new NearByImHandler(this);

	Handler tuiHandler = new SocketHandler(this);

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	private void unregisterReceivers() {
		unregisterReceiver(actionReceiver);
	}

	/**
	 * Builds the socket login payload from the shared user state and the device token, then hands
	 * it to SocketManager.login. The connect and reconnect runnables call it off the main thread.
	 * userId must be a numeric string: Integer.parseInt throws NumberFormatException, which the
	 * JSONException catch does not handle.
	 */
	public void sendUserInfo() {
		JSONObject userInfo = new JSONObject();
		try {
			userInfo.put("userid",
					Integer.parseInt(Application_ttd.getInstance().userId));
			System.out.println("----------jkjkjkjkjkjkjkjkjkjkjkjk------------------------"
					+ Application_ttd.getInstance().userId);
			userInfo.put("IMIE", Application_ttd.getInstance().fetchImei(this));
			userInfo.put("token", DeviceUtils.getToken(this));
			userInfo.put("deviceType", 1);
			userInfo.put("deviceToken", "");
			userInfo.put("userName", Application_ttd.getInstance().userName);
			userInfo.put("DEBUG", 0);
			userInfo.put("version", 142112);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		SocketManager.login(userInfo);
	}

	/***
	 * 当成功接收到即时消息后，通过通知栏显示消息内容
	 */
	public void showNotification(String account, IM msg) {
		// Marks the message read when the current user sent it and unread otherwise, comparing the
		// ids as strings.
		if (app.userId.equals(msg.getSenderUserId() + "")) {
			msg.setIsNew(0);
		} else {
			msg.setIsNew(1);
		}
		// Saved first, then im, lixian and finally allMess are broadcast to whoever listens for
		// them.
		Application_ttd.getInstance().getImDao().saveMessage("", msg); // 添加短消息到表中
		sendBroadcast(new Intent("im"));
		sendBroadcast(new Intent("lixian"));
		// 4-1.设置通知栏标题
		String ns = Context.NOTIFICATION_SERVICE;
		String title = "人人运动(" + msg.getChatName() + ")";
		long when = System.currentTimeMillis();
		NotificationManager mn = (NotificationManager) getSystemService(ns);
		Notification notification = new Notification(R.drawable.iconlogo,
				title, when);
		Context context = getApplicationContext();
		String expandedText = "";
		// Type 0 shows the message text, type 2 a picture label, and any other type a voice label.
		if (msg.getChatMessageTyped() == 0)
			expandedText = "(" + msg.getChatName() + ")" + msg.getMessage();
		else if (msg.getChatMessageTyped() == 2)
			expandedText = "(" + msg.getChatName() + ")" + "图片";
		else
			expandedText = "(" + msg.getChatName() + ")" + "语音";
		// 4-2.设置通知的事件消息
		String expandedTitle = "人人运动";
		// ====如下几句，设置点击消息打开的Activity界面为Main界面
		Intent intent = new Intent(getApplicationContext(), MainActivity.class);
		Bundle bl = new Bundle();
		bl.putString("name", msg.getChatName());
		bl.putString("id", msg.getSenderUserId() + "");
		bl.putString("logo", msg.getChatLogo());

		bl.putString("ce", "1");

		// The extras give MainActivity the sender's name, id and logo, plus ce set to 1.
		intent.putExtras(bl);
		// Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so each new
		// notification replaces the extras of the previous one.
		PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
				intent, PendingIntent.FLAG_UPDATE_CURRENT);
		notification.flags = Notification.FLAG_AUTO_CANCEL;
		// Rebuilt with Notification.Builder. Only the icon, ticker and defaults carry over from
		// the first object, and setAutoCancel dismisses the notification on tap.
		notification = new Notification.Builder(context).setSmallIcon(notification.icon).setTicker(notification.tickerText).setDefaults(notification.defaults)
				.setContentTitle(expandedTitle).setContentText(expandedText).setContentIntent(contentIntent).setAutoCancel(true).getNotification();
		// 4-3.把Notification传递给NotificationManager
		if (app.loggedIn) {
			if (!app.userId.equals(msg.getSenderUserId() + "")) {
				if

				(

				notifyCounter == 1 || notifyCounter == 2
						|| notifyCounter == 3 || notifyCounter == 4
						|| notifyCounter == 5 || notifyCounter == 6
						|| (notifyCounter % 7 == 0)

				)

				{
					mn.notify(1, notification);
				}
			}
		}
		Intent i = new Intent("allMess");

		sendBroadcast(i);
	}

	/**
	 * Registers one listener per socket event, and each listener gets this service so it can call
	 * back into it.
	 */
	public void registerSocketListeners() {
		// 注册IM系统事件
		SocketManager.getInstance().on("logout",
				new SocketEventListener(this));
		SocketManager.getInstance().on("connect",
				new ConnectListener(this));
		SocketManager.getInstance().on("reconnect",
				new ReconnectListener(this));
		SocketManager.getInstance().on("messageV1", new MessageV1Listener(this));
		SocketManager.getInstance().on("message", new ImEventListener(this));
		SocketManager.getInstance().on("notificationV1",
				new ImNotificationListener(this));
		SocketManager.getInstance().on("notification",
				new CfNotificationListener(this));
		JSONObject userInfo = new JSONObject();
		try {
			userInfo.put("userid",
					Integer.parseInt(Application_ttd.getInstance().userId));

		} catch (JSONException e) {
			e.printStackTrace();
		}
		SocketManager.getInstance().on("undeleveriedmessageV1",
				new NearByMessageListener(this));
		SocketManager.getInstance().on("undeleveriedmessage",
				new NearByListener(this));
	}

	/**
	 * 启一个线程保存消息
	 * 
	 * @param account
	 * @param msg
	 */
	public void saveMessageInBackground(String account, IM msg) {
		// Runs UserInfoTask on a new thread, so the caller returns before the save happens.
		new Thread(new UserInfoTask(this, account, msg)).start();
	}

	/**
	 * Plays the clip once. Requires onCreate to have created the player, and onDestroy sets it to
	 * null.
	 */
	public void playFolderSound() {
		this.folderPlayer.setLooping(false);
		folderPlayer.start();
	}

	public void playSystemSound() {
		this.systemPlayer.setLooping(false);
		systemPlayer.start();
	}

	/**
	 * Runs SaveInfoTask on a new thread. onStartCommand calls it after a restored login.
	 */
	public void fetchOfflineMessages() {
		new Thread(new SaveInfoTask(this)).start();
	}

	/**
	 * Pairs with unregisterReceivers in onDestroy, which unregisters this same actionReceiver.
	 */
	public void registerActionReceiver() {
		// 配置Notification Action响应Intent
		actionReceiver = new NotificationReceiver(this);

		// 配置IntentFilter过滤器
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.example.ydsport.activity.call");
		filter.addAction("Tui");
		filter.addAction("notifition");
		registerReceiver(actionReceiver, filter);
	}

	@Override
	public void onCreate() {
		super.onCreate();

		// 注册广播接收器
		registerActionReceiver();
		// MediaPlayer.create returns null when the resource cannot be prepared.
		folderPlayer = MediaPlayer.create(this, R.raw.folder);
		folderPlayer.setOnCompletionListener(new FolderCompletionListener(this));
		systemPlayer = MediaPlayer.create(this, R.raw.system);
		systemPlayer.setOnCompletionListener(new SystemCompletionListener(this));

	}

	/**
	 * 停止服务
	 */
	@Override
	public void onDestroy() {
		this.stopSelf();
		// Assumes onCreate completed, since that is where actionReceiver was registered.
		unregisterReceivers();
		if (folderPlayer != null) {
			folderPlayer.release();
			folderPlayer = null;
		}
		if (systemPlayer != null) {
			systemPlayer.release();
			systemPlayer = null;
		}
		super.onDestroy();
	}

	/**
	 * 随着服务的启动而启动，做一些初始化工作
	 */
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		app = Application_ttd.getInstance();
		System.out.println("-------------------app.useid------------"
				+ app.userId);
		// With no user in memory, the login is restored from the serialized LoginDto, and
		// pendingRestore is set so the offline fetch below runs.
		if (app.userId == null || app.userId.equals("")) {

			LoginDto obj;
			try {
				try {
					// Inner catches log specific read errors and the outer one logs any other
					// IOException. Any failure leaves the user unset.
					obj = (LoginDto) FileStore.readObject(
							AppConfig.sdcardYdsportDir, "logindto");
					if (obj != null) {
						app.userId = obj.getUser().getId();
						app.userName = obj.getUser().getName();
						app.avatarUrl = obj.getUser().getHeaderUrl();
						String imei = DeviceUtils.getDeviceId(this);
						app.setImei(imei);
						app.sessionKey = obj.getToken();
						app.loggedIn = true;
						app.pendingRestore = true;
					}
				} catch (StreamCorruptedException e) {
					e.printStackTrace();
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		// 读取用户缓存的消息
		try {
			try {
				// The file name is userId followed by IM. With a null userId the concatenation
				// yields nullIM.
				String obj = (String) FileStore.readObject(
						AppConfig.sdcardYdsportDir, Application_ttd
								.getInstance().userId
								+ "IM");
				// A null result stores an empty string. On an exception the field keeps its
				// previous value.
				if (obj != null) {
					Application_ttd.getInstance().chatUserIds = obj;
				} else {
					Application_ttd.getInstance().chatUserIds = "";
				}

			} catch (StreamCorruptedException e) {
				e.printStackTrace();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		// 读取缓存的小推送消息
		try {
			try {
				List<AllTuiMessage> obj = (List<AllTuiMessage>) FileStore
						.readObject(AppConfig.sdcardYdsportDir,
								"dto"
										+ Application_ttd.getInstance().userId);
				// On an exception pendingMessages keeps the list it already held.
				if (obj != null) {
					pendingMessages = obj;
				} else {
					pendingMessages = new ArrayList<AllTuiMessage>();
				}

			} catch (StreamCorruptedException e) {
				e.printStackTrace();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Built from the external storage root, separately from AppConfig.sdcardYdsportDir.
		String pa = Environment.getExternalStorageDirectory().getAbsolutePath()
				+ File.separator + "ydsport";
		voicePath = pa + "/yuyin";

		// Runs after a fresh restore above, and also when pendingRestore was already set. It
		// reloads the token and saves it through DeviceUtils.saveToken.
		if (app.pendingRestore) {

			LoginDto now;
			try {
				try {
					now = (LoginDto) FileStore.readObject(
							AppConfig.sdcardYdsportDir, "logindto");
					if (now != null) {

						app.sessionKey = now.getToken();
						String imei = DeviceUtils.getDeviceId(this);
						app.setImei(imei);
						DeviceUtils.saveToken(this, app.sessionKey);
					}
				} catch (StreamCorruptedException e) {
					e.printStackTrace();
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}

			// The flag stays set while no user id is known, so the next onStartCommand tries
			// again.
			if (app.userId != null && !app.userId.equals("")) {
				System.out.println("=====================getSonly()==============");
				fetchOfflineMessages();
				app.pendingRestore = false;
			}
		}

		// Sticky: after a kill the system recreates the service and calls onStartCommand with a
		// null intent, which this method never reads.
		return START_STICKY;
	}

}
