package com.example.ydsport.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.activity.call.ActionActivity;
import com.example.ydsport.activity.call.CallMainActivity;
import com.example.ydsport.activity.login.LoginActivity;
import com.example.ydsport.activity.me.MeMainActivity;
import com.example.ydsport.activity.me.MeMatchActivity;
import com.example.ydsport.activity.me.MeMyMoyActivity;
import com.example.ydsport.activity.me.MeMyOrderListActivity;
import com.example.ydsport.activity.me.MeMyScoreTotalAct;
import com.example.ydsport.activity.me.MeMySignActivity;
import com.example.ydsport.activity.me.MeMyVideoWebAct;
import com.example.ydsport.activity.me.MeRankCleanActivity;
import com.example.ydsport.activity.me.MyBaseMessageAct;
import com.example.ydsport.activity.me.MySetAct;
import com.example.ydsport.activity.nearby.NearByMyFriend;
import com.example.ydsport.activity.nearby.NearbyTalk;
import com.example.ydsport.activity.nearby.Neartalk;
import com.example.ydsport.bean.IM;
import com.example.ydsport.socket.SocketManager;
import com.example.ydsport.utils.Application_ttd;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The main screen after log-in: tabs, header, badges, drawer, chat notifications, quit. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private static JSONObject get(String pathAndQuery) throws Exception {
		try (InputStream in = new URL("http://server.example" + pathAndQuery).openStream();
				Scanner s = new Scanner(in, "UTF-8")) {
			return new JSONObject(s.useDelimiter("\\A").next());
		}
	}

	private static void waitFor(BooleanSupplier cond) throws InterruptedException {
		for (int i = 0; i < 200 && !cond.getAsBoolean(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	private static JSONObject register(String phone) throws Exception {
		String code = get("/match/Match.ashx?m=1&phone_num=" + phone).getString("Msg");
		get("/User/UserHandle.ashx?m=9&un=" + phone + "&pswd=pw&code=" + code + "&rn=T" + phone);
		return get("/User/UserHandle.ashx?m=0&un=" + phone + "&pswd=pw").getJSONObject("User");
	}

	/** Logs in through the login screen and opens the main screen it starts. */
	private static MainActivity logIn(String phone, int tabId) throws Exception {
		register(phone);
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.et_login_usename)).setText(phone);
		((EditText) login.findViewById(R.id.et_login_password)).setText("pw");
		login.findViewById(R.id.btn_login_load).performClick();
		waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
		Intent main = shadowOf(login).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
		return Robolectric.buildActivity(MainActivity.class, main.putExtra("tabId", tabId)).setup().get();
	}

	private static Intent next(Activity a) {
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(a).getNextStartedActivity();
	}

	private static void click(Dialog dialog, String text) {
		ArrayList<View> found = new ArrayList<View>();
		dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		for (View v : found) {
			if (v instanceof Button && text.equals(((Button) v).getText().toString())) {
				v.performClick();
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void tabsShowTheirScreensTitlesAndBadge() throws Exception {
		IM unread = new IM();
		unread.setSenderUserId(5);
		unread.setChatUserId(5);
		unread.setChatLogo("");
		unread.setMessage("hi");
		unread.setIsNew(1);
		Application_ttd.getInstance().getImDao().saveMessage("", unread);
		MainActivity main = logIn("13600000001", 3);
		assertEquals(3, main.tabHost.getCurrentTab());

		Class<?>[] screens = { ActionActivity.class, Neartalk.class, NearByMyFriend.class, CallMainActivity.class };
		String[] titles = { "赛事", "消息", "联系人", "发现" };
		TextView title = (TextView) main.findViewById(R.id.top_bar_title);
		for (int i = 0; i < 4; i++) {
			main.tabHost.setCurrentTab(i);
			shadowOf(Looper.getMainLooper()).idle();
			TabHost.TabSpec spec = shadowOf(main.tabHost).getCurrentTabSpec();
			assertEquals(screens[i].getName(), shadowOf(spec).getContentAsIntent().getComponent().getClassName());
			assertEquals(titles[i], title.getText().toString());
		}
		assertEquals(View.VISIBLE, main.flagViews.get(1).getVisibility());
		assertEquals("1", main.flagViews.get(1).getText().toString());
		assertEquals(View.GONE, main.flagViews.get(0).getVisibility());
		assertEquals("T13600000001", ((TextView) main.findViewById(R.id.tv_name)).getText().toString());

		// the receiver keeps the badge and the tab current
		Application_ttd.getInstance().getImDao().clearUnread(5);
		main.sendBroadcast(new Intent("allMess"));
		main.sendBroadcast(new Intent("metalk"));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, main.flagViews.get(1).getVisibility());
		assertEquals(1, main.tabHost.getCurrentTab());
	}

	@Test
	public void drawerEntriesOpenTheirScreensAndQuitEndsTheSession() throws Exception {
		MainActivity main = logIn("13600000002", 0);
		main.findViewById(R.id.iv_head_logo).performClick();
		int[] rows = { R.id.ll_main_left_top, R.id.rl_message, R.id.rl_my_apply, R.id.rl_my_score, R.id.rl_my_moy,
				R.id.rl_my_action, R.id.rl_my_myaction, R.id.rl_my_myorder, R.id.rl_my_myvideo, R.id.rl_my_set };
		Class<?>[] targets = { MeMainActivity.class, MyBaseMessageAct.class, MeMySignActivity.class,
				MeMyScoreTotalAct.class, MeMyMoyActivity.class, MeRankCleanActivity.class, MeMatchActivity.class,
				MeMyOrderListActivity.class, MeMyVideoWebAct.class, MySetAct.class };
		for (int i = 0; i < rows.length; i++) {
			main.findViewById(rows[i]).performClick();
			Intent started = next(main);
			assertEquals(targets[i].getName(), started.getComponent().getClassName());
			if (rows[i] == R.id.rl_my_myvideo) {
				assertEquals("我的视频", started.getStringExtra("title"));
			}
		}

		main.findViewById(R.id.rl_my_quit).performClick();
		click(ShadowDialog.getLatestDialog(), "确定");
		assertTrue(main.isFinishing());
		assertTrue(Application_ttd.getInstance().loginRequired);
		assertNull(SocketManager.instance);
	}

	@Test
	public void chatNotificationOpensTheChatItNames() throws Exception {
		JSONObject sender = register("13600000004");
		MainActivity main = logIn("13600000003", 0);
		IM chat = new IM();
		chat.setSenderUserId(sender.getInt("Id"));
		chat.setChatUserId(sender.getInt("Id"));
		chat.setMessage("你好");
		main.imHandler.obtainMessage(0, chat).sendToTarget();
		NotificationManager nm = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
		waitFor(() -> shadowOf(nm).getNotification(1) != null);
		Notification n = shadowOf(nm).getNotification(1);
		// one profile fetch (m=7), whatever it answers: the chat is then notified, not fetched again
		assertTrue(shadowOf(n).getContentText().toString().endsWith(")你好"));
		assertNotNull(chat.getChatLogo());

		Intent tap = shadowOf(n.contentIntent).getSavedIntent();
		MainActivity opened = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
		Intent talk = next(opened);
		assertNotNull(talk);
		assertEquals(NearbyTalk.class.getName(), talk.getComponent().getClassName());
		assertEquals(sender.getString("Id"), talk.getStringExtra("id"));
		assertEquals("1", talk.getStringExtra("ce"));
	}

	/** Of two senders' notifications one after another, the later one opens the later sender's chat. */
	@Test
	public void laterNotificationOpensTheLaterSendersChat() throws Exception {
		MainActivity main = logIn("13600000006", 0);
		for (int id : new int[] { 901, 902 }) {
			IM chat = new IM();
			chat.setSenderUserId(id);
			chat.setChatUserId(id);
			chat.setChatLogo("");
			chat.setMessage("你好");
			main.imHandler.obtainMessage(0, chat).sendToTarget();
			shadowOf(Looper.getMainLooper()).idle();
		}
		NotificationManager nm = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
		Intent tap = shadowOf(shadowOf(nm).getNotification(1).contentIntent).getSavedIntent();
		assertEquals("902", tap.getStringExtra("id"));
	}

	/** Every screen that the tabs and the drawer reach after a log-in opens (resources, manifest, classes). */
	@Test
	public void everyScreenTheTabsAndDrawerReachOpens() throws Exception {
		MainActivity main = logIn("13600000005", 0);
		ArrayList<Intent> reached = new ArrayList<Intent>();
		for (int i = 0; i < 4; i++) {
			main.tabHost.setCurrentTab(i);
			reached.add(shadowOf(shadowOf(main.tabHost).getCurrentTabSpec()).getContentAsIntent());
		}
		int[] rows = { R.id.ll_main_left_top, R.id.rl_message, R.id.rl_my_apply, R.id.rl_my_score, R.id.rl_my_moy,
				R.id.rl_my_action, R.id.rl_my_myaction, R.id.rl_my_myorder, R.id.rl_my_myvideo, R.id.rl_my_set,
				R.id.tv_call_mySign };
		for (int row : rows) {
			main.findViewById(row).performClick();
			reached.add(next(main));
		}
		StringBuilder failed = new StringBuilder();
		for (Intent intent : reached) {
			String name = intent.getComponent().getClassName();
			try {
				main.getPackageManager().getActivityInfo(intent.getComponent(), 0);
				Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup();
				for (int i = 0; i < 10; i++) {
					Thread.sleep(50);
					shadowOf(Looper.getMainLooper()).idle();
				}
			} catch (Throwable e) {
				failed.append(name).append(": ").append(e).append('\n');
			}
		}
		assertEquals("", failed.toString());
	}
}
