/*
 * Tests how NearByImSeivice handles incoming chat messages by calling its socket listeners with
 * payloads from chat(). It checks the order of chatUserIds, unread storage and the allMess
 * broadcast, the notice throttle driven by notifyCounter, the notice's text and target, and the
 * forced log-out when the same user logs in from another device. NearbyStub signs up and logs in
 * each user and starts the service, and close() shuts the socket after every test.
 */
package com.example.ydsport.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;

import com.example.ydsport.activity.nearby.NearbyStub;
import com.example.ydsport.utils.Application_ttd;

import com.example.ydsport.socket.SocketManager;
import com.github.nkzawa.socketio.client.Socket;

import java.util.concurrent.LinkedBlockingQueue;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NearByImSeiviceTest {

	/**
	 * The hash comes from the text, so each distinct text is a distinct message; sender name is
	 * "N" plus the id, which shows up in the notice text.
	 */
	private static JSONObject chat(int from, int to, String text) throws Exception {
		return new JSONObject().put("hash", "h" + text).put("content", text).put("userid", from).put("anuserid", to)
				.put("style", 0).put("username", "N" + from).put("headurl", "").put("time", "2020-01-02 03:04:05");
	}

	/** Each sender moves to the front of the id list once; each message is stored unread. */
	@After
	public void close() {
		// The socket is shared, so closing it keeps one test's log-in from reaching the next.
		NearbyStub.closeSocket();
	}

	@Test
	public void idListKeepsEachSenderOnceNewestFirst() throws Exception {
		NearbyStub.user("13770000021");
		NearByImSeivice service = NearbyStub.login("13770000021");
		int me = Integer.parseInt(Application_ttd.getInstance().userId);
		// Starting from an empty list makes the expected strings exact.
		Application_ttd.getInstance().chatUserIds = "";
		MessageV1Listener live = new MessageV1Listener(service);
		// Clearing earlier broadcasts lets the test count only the allMess intents sent for these
		// three messages.
		shadowOf(Application_ttd.getInstance()).clearBroadcastIntents();
		live.call(chat(501, me, "a"));
		// Each call is awaited before the next because handling is asynchronous. 501 gives "501,",
		// 502 goes in front as "502,501,", and 501 again moves back to the front without a second
		// entry, each id followed by a comma.
		NearbyStub.waitFor(() -> Application_ttd.getInstance().chatUserIds.equals("501,"));
		live.call(chat(502, me, "b"));
		NearbyStub.waitFor(() -> Application_ttd.getInstance().chatUserIds.equals("502,501,"));
		live.call(chat(501, me, "c"));
		NearbyStub.waitFor(() -> Application_ttd.getInstance().chatUserIds.equals("501,502,"));
		// each message is saved and its notice decided before its allMess
		NearbyStub.waitFor(() -> shadowOf(Application_ttd.getInstance()).getBroadcastIntents().stream()
				.filter(i -> "allMess".equals(i.getAction())).count() == 3);
		assertEquals("501,502,", Application_ttd.getInstance().chatUserIds);
		// Both messages from 501 ("a" and "c") were stored unread.
		assertEquals(2, Application_ttd.getInstance().getImDao().countUnreadByUser(501));
	}

	/** A log-in of the same user on another device logs this one out. */
	@Test
	public void laterLoginElsewhereLogsThisOneOut() throws Exception {
		int me = NearbyStub.user("13770000023").getJSONObject("User").getInt("Id");
		NearByImSeivice service = NearbyStub.login("13770000023");
		// The second device must log in after this one, so this one is the older log-in that the
		// server logs out.
		NearbyStub.waitFor(() -> service.msgCounter > 0);   // the chat server's answer to this log-in came
		Socket other = NearbyStub.peer(me, new LinkedBlockingQueue<JSONObject>());
		try {
			NearbyStub.waitFor(() -> shadowOf(Application_ttd.getInstance()).getBroadcastIntents().stream()
					.anyMatch(i -> "xiaxian".equals(i.getAction())));
			// The log-out clears the static socket, alongside the xiaxian broadcast and the toast.
			assertNull(SocketManager.instance);
			assertEquals("你的账号在另一个设备登陆，你被迫下线", ShadowToast.getTextOfLatestToast());
		} finally {
			other.disconnect();
		}
	}

	/** Offline messages raise a notice only while the counter is 1 to 6 or a multiple of 7. */
	@Test
	public void noticeThrottle() throws Exception {
		NearbyStub.user("13770000022");
		NearByImSeivice service = NearbyStub.login("13770000022");
		int me = Integer.parseInt(Application_ttd.getInstance().userId);
		NotificationManager nm = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
		NearByMessageListener offline = new NearByMessageListener(service);
		// The counter moves before the throttle is checked: 7 gives no notice while 13 gives one,
		// which matches 8 falling outside 1 to 6 and 14 being a multiple of 7.
		service.notifyCounter = 7;
		shadowOf(Application_ttd.getInstance()).clearBroadcastIntents();
		offline.call(chat(601, me, "x"));
		// the message is saved, then the notice is decided on the counter and allMess sent
		NearbyStub.waitFor(() -> shadowOf(Application_ttd.getInstance()).getBroadcastIntents().stream()
				.anyMatch(i -> "allMess".equals(i.getAction())));
		assertEquals(1, Application_ttd.getInstance().getImDao().getMessages(601, 0).size());
		// The notice uses id 1, so a missing notification 1 means this message raised none.
		assertNull(shadowOf(nm).getNotification(1));
		service.notifyCounter = 13;
		offline.call(chat(601, me, "y"));
		NearbyStub.waitFor(() -> shadowOf(nm).getNotification(1) != null);
		assertNotNull(shadowOf(nm).getNotification(1));
		// The notice text is the sender's name in brackets followed by the content.
		assertEquals("(N601)y", shadowOf(shadowOf(nm).getNotification(1)).getContentText());
	}

	/** After messages from two senders, the notice opens the chat of the latest one. */
	@Test
	public void noticeOpensTheLatestSendersChat() throws Exception {
		NearbyStub.user("13770000024");
		NearByImSeivice service = NearbyStub.login("13770000024");
		int me = Integer.parseInt(Application_ttd.getInstance().userId);
		NotificationManager nm = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
		MessageV1Listener live = new MessageV1Listener(service);
		live.call(chat(701, me, "p"));
		// The first sender's notice must exist before the second message, so the second can be
		// seen replacing it under id 1.
		NearbyStub.waitFor(() -> shadowOf(nm).getNotification(1) != null);
		live.call(chat(702, me, "q"));
		NearbyStub.waitFor(() -> "(N702)q".equals(String.valueOf(shadowOf(shadowOf(nm).getNotification(1)).getContentText())));
		// The notice's pending intent carries the latest sender's id, 702, not the first one's.
		assertEquals("702", shadowOf(shadowOf(nm).getNotification(1).contentIntent).getSavedIntent().getStringExtra("id"));
	}
}
