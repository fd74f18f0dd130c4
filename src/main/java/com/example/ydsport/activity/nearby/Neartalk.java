/*
 * Main chat list screen: it builds one row per chat partner from ids kept in a cached file, with
 * each partner's latest message and unread count read from ImDao. messages and messageIds are
 * parallel lists handed to ChatListAdapter, so index i in both belongs to the same partner. A
 * broadcast receiver for "im" and "cf_friend" is registered in onCreate and removed in onDestroy.
 * Taps open MeMyAllMessageActivity or NearByMyFriend, and a double back press exits the app.
 */
package com.example.ydsport.activity.nearby;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.ydsport.R;
import com.example.ydsport.db.ImDao;
import com.example.ydsport.activity.YDBaseActivity;
import com.example.ydsport.activity.login.RegistrationAthleteNew2;
import com.example.ydsport.activity.me.MeMyAllMessageActivity;
import com.example.ydsport.adapter.ChatListAdapter;
import com.example.ydsport.bean.CFflagCount;
import com.example.ydsport.bean.IM;
import com.example.ydsport.utils.AppConfig;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.DialogUtil;
import com.example.ydsport.utils.FileStore;
import com.example.ydsport.utils.LogUtils;
import com.example.ydsport.utils.RollProgressDialog;
import com.example.ydsport.view.PullListView;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.StreamCorruptedException;
import java.util.ArrayList;
import java.util.List;

public class Neartalk extends YDBaseActivity implements View.OnClickListener {
	private LinearLayout addButtonLayout;
	PullListView listView;
	List<IM> messages;
	ArrayList<Integer> messageIds;

	ImDao messageDao;
	ChatListAdapter chatAdapter;
	private RefreshReceiver messageReceiver;
	private RelativeLayout messageLayout;
	private long lastBackTime = 0L;

	CFflagCount flagCount;
	TextView pointsView;
	RollProgressDialog progressDialog;
	int flagIndex = 0;
	Handler handler = new ResultHandler(this);

	/**
	 * Chooses the reaction by result code: -1 shows an alert, -2 asks whether to register again, 0
	 * opens RegistrationAthleteNew2 with is_reg_self 1, and any other code shows an alert saying
	 * the user is already a registered athlete.
	 */
	final void showResultDialog(String message, int code) {
		if (code == -1) {
			DialogUtil.showAlert(this, message, "确定",
					new CancelDialogClickListener(this));
			return;
		}
		if (code == -2) {
			DialogUtil.showConfirm(this, message + '\n' + ",是否重新注册？", "去注册", "暂不",
					new RegisterDialogClickListener(this),
					new CloseDialogClickListener(this));
			return;
		}
		if (code == 0) {
			Intent intent = new Intent(this,
					RegistrationAthleteNew2.class);
			intent.putExtra("is_reg_self", 1);
			startActivity(intent);
			return;
		}
		DialogUtil.showAlert(this, message + "已经是注册运动员了", "确定",
				new DismissDialogClickListener(this));
	}

	/**
	 * The dialog is created on first use and reused afterwards; the work then runs on a new thread
	 * while it shows.
	 */
	final void showSyncDialog() {
		if (this.progressDialog == null)
			this.progressDialog = new RollProgressDialog(this);
		this.progressDialog.show();
		new Thread(new ResponseRunnable(this)).start();
	}

	private void unregisterMessageReceiver() {
		unregisterReceiver(this.messageReceiver);
	}

	public void initViews() {
		this.pointsView = ((TextView) findViewById(R.id.me_points));
		this.messageLayout = ((RelativeLayout) findViewById(R.id.rl_is_message));
		this.messageLayout.setOnClickListener(this);
		this.messageDao = Application_ttd.getInstance().getImDao();
		this.messages = new ArrayList<IM>();
		this.messageIds = new ArrayList<Integer>();
		loadMessagesFromCache();
		this.listView = ((PullListView) findViewById(R.id.pullListView1));
		this.addButtonLayout = ((LinearLayout) findViewById(R.id.iv_near_add));
		this.addButtonLayout.setOnClickListener(this);
		this.chatAdapter = new ChatListAdapter(this, this.messages,
				this.messageIds);
		this.listView.setAdapter(chatAdapter);
		this.listView.setOnItemClickListener(new ChatItemClickListener(this));
		this.listView.setOnItemLongClickListener(new ChatItemLongClickListener(
				this));
	}

	/**
	 * Reads the comma-separated id list saved under the user id plus "IM" in the app's sdcard
	 * folder. Each id must be followed by a comma: "12,34," is cut at its last comma to "12,34"
	 * and split into 12 and 34.
	 */
	public void loadMessagesFromCache() {
		try {
			String detailItems = (String) FileStore.readObject(AppConfig.sdcardYdsportDir, Application_ttd.getInstance().userId + "IM");
			System.out.println("---stDatastDatastDatastDatastDatastDatastData------------------" + detailItems);
			if (detailItems == null || detailItems.equals(""))
				return;
			String[] detailSplits = detailItems.substring(
					0,detailItems.lastIndexOf(',')).split(",");

			for (int i = 0; i < detailSplits.length; i++) {
						// Skips the current user's own id and any partner whose latest message has
						// neither text nor image, so both lists stay the same length and hold only
						// chats with content.
						if (detailSplits[i].equals(Application_ttd.getInstance().userId)
								|| (messageDao.getLatestMessage(
										Integer.parseInt(detailSplits[i]), 0)
										.getMessage() == null &&messageDao
										.getLatestMessage(
												Integer.parseInt(detailSplits[i]),0)
												.getImage() ==null)){
							continue;
						}
				// messageIds receives the partner's unread count, at the same index as the latest
				// message added next.
				this.messageIds.add(messageDao
						.countUnreadByUser(Integer.parseInt(detailSplits[i])));
				this.messages.add(messageDao.getLatestMessage(
						Integer.parseInt(detailSplits[i]), 0));
			}
		} catch (StreamCorruptedException e) {
			// Read errors are only printed; rows added before the failure remain in both lists.
			e.printStackTrace();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
	}

	/**
	 * Same filtering as loadMessagesFromCache, but the id list comes from the application
	 * singleton's chatUserIds string instead of the file, with the same trailing-comma format.
	 */
	public void loadMessagesFromPrefs() {
		String detailItems =Application_ttd.getInstance().chatUserIds;
		System.out.println("---stDatastDatastDatastDatastDatastDatastData------------------"+detailItems);
		if(detailItems ==null || detailItems.equals(""))
			return;
		String[] detailSplits = detailItems.substring(
				0, detailItems.lastIndexOf(',')).split(",");
		for (int i = 0; i < detailSplits.length; i++) {
			if(detailSplits[i].equals(Application_ttd.getInstance().userId) 
					|| (messageDao.getLatestMessage(Integer
							.parseInt(detailSplits[i]),0)
							.getMessage() == null &&messageDao
							.getLatestMessage(Integer.parseInt(detailSplits[i]),0)
							.getImage() ==null)){
				continue;
			}
			this.messageIds.add(messageDao
					.countUnreadByUser(Integer.parseInt(detailSplits[i])));
			this.messages.add(messageDao.getLatestMessage(
					Integer.parseInt(detailSplits[i]), 0));
		}
	}

	public void registerMessageReceiver() {
		this.messageReceiver = new RefreshReceiver(this);
		IntentFilter filter = new IntentFilter();
		// Only these two actions reach RefreshReceiver.
		filter.addAction("im");
		filter.addAction("cf_friend");
		registerReceiver(this.messageReceiver, filter);
	}

	@Override
	public void onBackPressed() {
		long currentTimeMillis = System.currentTimeMillis();
		// Two presses within 2000 ms exit: a press at 0 ms toasts and stores the time, a second at
		// 1500 ms calls exitApp and broadcasts "logout", while one at 2500 ms toasts again.
		if (currentTimeMillis - this.lastBackTime > 2000L) {
			Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
			this.lastBackTime = currentTimeMillis;
			// The first press also broadcasts "notifition".
			Intent i = new Intent("notifition");
			sendBroadcast(i);
			return;
		}
		Application_ttd.getInstance().exitApp();
		sendBroadcast(new Intent("logout"));
	}

	@Override
	public void onClick(View V) {
		switch (V.getId()) {
		case R.id.rl_is_message:
			startActivity(new Intent(this, MeMyAllMessageActivity.class));
			break;
		case R.id.iv_near_add:
			startActivity(new Intent(this, NearByMyFriend.class));
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Application_ttd.getInstance().addActivity(this);
		setContentView(R.layout.near_talk);
		// The receiver is registered before views are built, and onDestroy unregisters it, so the
		// two calls stay paired once per instance.
		registerMessageReceiver();
		
		initViews();
		LogUtils.printDebug("--------nearbytalk-------");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterMessageReceiver();
	}
}
