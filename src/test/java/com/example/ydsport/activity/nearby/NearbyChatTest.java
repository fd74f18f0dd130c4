/*
 * Exercises the nearby chat against the chat socket server. NearbyStub makes users over HTTP, logs
 * one in through the log-in screen, and opens a second socket, the peer, for the other user. What
 * the peer emits reaches the app's message store, read through getImDao, and the chat screens.
 * What the app sends lands in the queue the peer fills. Each test uses its own pair of phone
 * numbers, and close() disconnects the peer and drops the app's socket after every test. The last
 * two tests use no log-in: one checks the short-voice guard, the other the full-screen image
 * viewer.
 */
package com.example.ydsport.activity.nearby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Base64;
import android.view.MotionEvent;
import android.widget.GridView;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.activity.cf.CFImageGridActivity;
import com.example.ydsport.activity.cf.CFSendPicActivity;
import com.example.ydsport.bean.IM;
import com.example.ydsport.bean.ImageItem;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.viewpager.PhotoView;
import com.github.nkzawa.socketio.client.Socket;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NearbyChatTest {
	/**
	 * Set only by tests that open a second user's socket. It stays null otherwise, and close()
	 * then skips it.
	 */
	private Socket peer;

	@After
	public void close() {
		if (peer != null)
			peer.disconnect();
		// The app's own socket is dropped after every test, whether or not a peer was opened.
		NearbyStub.closeSocket();
	}

	private static int id(JSONObject login) throws Exception {
		// User.Id from a log-in answer is the id that messages are addressed to.
		return login.getJSONObject("User").getInt("Id");
	}

	/** Job 6 and 1: a message sent while the user was away arrives at log-in, is listed with its unread count, and opens the chat. */
	@Test
	public void offlineMessageIsListedAndOpensTheChat() throws Exception {
		int me = id(NearbyStub.user("13770000001"));
		int other = id(NearbyStub.user("13770000002"));
		peer = NearbyStub.peer(other, new LinkedBlockingQueue<JSONObject>());
		// Both messages are sent before this user logs in, so they must arrive when login starts
		// the message service.
		NearbyStub.say(peer, other, me, "在吗");
		NearbyStub.say(peer, other, me, "明天打球");
		NearbyStub.login("13770000001");
		// The messages are stored on worker threads, so the test polls until both from other are
		// there.
		NearbyStub.waitFor(() -> Application_ttd.getInstance().getImDao().getMessages(other, 0).size() == 2);
		// chatUserIds must begin with the sender's id and a comma, e.g. "57," for id 57.
		assertEquals(other + ",", Application_ttd.getInstance().chatUserIds.substring(0, (other + ",").length()));

		Neartalk talk = Robolectric.buildActivity(Neartalk.class).setup().get();
		// There is one row per conversation, not per message: two messages from one sender give a
		// count of 1 and an unread badge of 2.
		assertEquals(1, talk.chatAdapter.getCount());
		android.view.View row = talk.chatAdapter.getView(0, null, talk.listView);
		// The name shown is the one user() registered: N plus the phone number.
		assertEquals("N" + other, ((TextView) row.findViewById(R.id.tv_talkname)).getText().toString());
		// the two offline messages are stored by one thread each, so either may be the latest
		assertEquals(Application_ttd.getInstance().getImDao().getLatestMessage(other, 0).getMessage(), ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
		assertEquals("2", ((TextView) row.findViewById(R.id.tv_msg_num)).getText().toString());

		// Opening the row starts NearbyTalk with the sender id as a string extra and marks that
		// sender's messages read, so the unread count is 0.
		talk.listView.performItemClick(row, talk.listView.getHeaderViewsCount(), 0);
		Intent chat = shadowOf(talk).getNextStartedActivity();
		assertEquals(NearbyTalk.class.getName(), chat.getComponent().getClassName());
		assertEquals(other + "", chat.getStringExtra("id"));
		assertEquals(0, Application_ttd.getInstance().getImDao().countUnreadByUser(other));

		// a long press deletes the conversation from the list
		talk.listView.getOnItemLongClickListener().onItemLongClick(talk.listView, row, talk.listView.getHeaderViewsCount(), 0);
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Polled rather than read once, so any pending main-looper work runs before the check.
		NearbyStub.waitFor(() -> talk.chatAdapter.getCount() == 0);
		assertEquals(0, talk.chatAdapter.getCount());
	}

	/** Job 2: text goes over the socket to the other user, and the other user's answer shows in the open chat. */
	@Test
	public void chatSendsAndReceives() throws Exception {
		int me = id(NearbyStub.user("13770000003"));
		int other = id(NearbyStub.user("13770000004"));
		BlockingQueue<JSONObject> received = new LinkedBlockingQueue<JSONObject>();
		peer = NearbyStub.peer(other, received);
		// Here the user is logged in before the peer speaks, so the message comes live over the
		// socket, not at log-in.
		NearbyStub.login("13770000003");
		NearbyStub.say(peer, other, me, "在吗");
		NearbyStub.waitFor(() -> Application_ttd.getInstance().getImDao().getMessages(other, 0).size() == 1);

		// NearbyTalk takes the other user's name, the id as a string, and a logo from its extras.
		// An empty logo is enough here.
		Intent open = new Intent().putExtra("name", "N13770000004").putExtra("id", other + "").putExtra("logo", "");
		NearbyTalk chat = Robolectric.buildActivity(NearbyTalk.class, open).setup().get();
		chat.sendMessage.setText("你好[微笑]");
		chat.findViewById(R.id.send).performClick();
		// poll waits up to 10 s and returns null on timeout, which assertNotNull reports. A
		// bracketed tag such as [微笑] must arrive unchanged.
		JSONObject got = received.poll(10, TimeUnit.SECONDS);
		assertNotNull(got);
		assertEquals("你好[微笑]", got.getString("content"));
		assertEquals(me, got.getInt("userid"));
		// Two messages: the one received before the chat opened, plus the one just sent.
		assertEquals(2, chat.messages.size());

		NearbyStub.say(peer, other, me, "好的");
		// A reply that arrives while the chat is open is appended as the third message and shown
		// by messageFromAdapter.
		NearbyStub.waitFor(() -> chat.messages.size() == 3);
		assertEquals("好的", chat.messages.get(2).getMessage());
		assertEquals(3, chat.messageFromAdapter.getCount());
	}

	/** Job 2: a photo picked from the gallery goes over the socket to the other user. */
	@Test
	public void galleryImageReachesTheOtherUser() throws Exception {
		int me = id(NearbyStub.user("13770000005"));
		int other = id(NearbyStub.user("13770000006"));
		BlockingQueue<JSONObject> received = new LinkedBlockingQueue<JSONObject>();
		peer = NearbyStub.peer(other, received);
		NearbyStub.login("13770000005");
		Intent open = new Intent().putExtra("name", "N13770000006").putExtra("id", other + "").putExtra("logo", "");
		NearbyTalk chat = Robolectric.buildActivity(NearbyTalk.class, open).setup().get();
		chat.findViewById(R.id.ll_photos).performClick();
		// The photo button only starts CFSendPicActivity. The test then builds the image grid
		// itself with one picked file.
		assertEquals(CFSendPicActivity.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());

		File f = new File(chat.getCacheDir(), "pick.jpg");
		try (FileOutputStream out = new FileOutputStream(f)) {
			// Width 12 and height 9 differ, so the width checked after the Base64 round trip
			// cannot be confused with the height.
			Bitmap.createBitmap(12, 9, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
		}
		ImageItem item = new ImageItem();
		item.imagePath = f.getAbsolutePath();
		ArrayList<ImageItem> album = new ArrayList<ImageItem>();
		album.add(item);
		CFImageGridActivity grid = Robolectric.buildActivity(CFImageGridActivity.class, new Intent().putExtra("imagelist", album)).setup().get();
		GridView cells = (GridView) grid.findViewById(R.id.gridview);
		cells.getAdapter().getView(0, null, cells).findViewById(R.id.image).performClick();
		grid.findViewById(R.id.bt).performClick();
		// Selecting the first cell and pressing the grid's button sends the image. Idling the main
		// looper lets that send run.
		shadowOf(Looper.getMainLooper()).idle();

		JSONObject got = received.poll(10, TimeUnit.SECONDS);
		assertNotNull(got);
		// style 2 carries an image, with content as Base64 without line breaks. Decoding it must
		// give back the 12 pixel width.
		assertEquals(2, got.getInt("style"));
		assertEquals(me, got.getInt("userid"));
		byte[] jpg = Base64.decode(got.getString("content"), Base64.NO_WRAP);
		assertEquals(12, BitmapFactory.decodeByteArray(jpg, 0, jpg.length).getWidth());
		// The local copy is typed 2 as well. It is message 0 because nothing was received in this
		// chat before.
		assertEquals(2, chat.messages.get(0).getChatMessageTyped());
	}

	/** Job 2: a voice held long enough is sent, reaches the other user and plays on their side. */
	@Test
	public void voiceReachesTheOtherUserAndPlays() throws Exception {
		int me = id(NearbyStub.user("13770000007"));
		int other = id(NearbyStub.user("13770000008"));
		BlockingQueue<JSONObject> received = new LinkedBlockingQueue<JSONObject>();
		peer = NearbyStub.peer(other, received);
		NearbyStub.login("13770000007");
		Intent open = new Intent().putExtra("name", "N13770000008").putExtra("id", other + "").putExtra("logo", "");
		NearbyTalk chat = Robolectric.buildActivity(NearbyTalk.class, open).setup().get();
		long t = SystemClock.uptimeMillis();
		// The press starts a recording whose path is built from vioceDir and lastVoiceFile.
		chat.talkButton.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
		// the host's recorder writes nothing: a small file stands where the recorder writes
		byte[] audio = "voice-bytes".getBytes("UTF-8");
		// The path exists only after the press, so the file has to be written between press and
		// release.
		File recorded = new File(chat.vioceDir + chat.lastVoiceFile + ".MP4");
		recorded.getParentFile().mkdirs();
		Files.write(recorded.toPath(), audio);
		Thread.sleep(1100);   // held for over a second
		// The hold lasts both a real 1.1 s and an event time of t+1500, so it counts as over a
		// second.
		chat.talkButton.dispatchTouchEvent(MotionEvent.obtain(t, t + 1500, MotionEvent.ACTION_UP, 0, 0, 0));

		JSONObject got = received.poll(10, TimeUnit.SECONDS);
		assertNotNull(got);
		assertEquals(1, got.getInt("style"));
		// style 1 carries voice, and content must be exactly the file bytes in Base64 without line
		// breaks.
		assertEquals(Base64.encodeToString(audio, Base64.NO_WRAP), got.getString("content"));
		assertEquals(1, chat.messages.get(0).getChatMessageTyped());

		// the other user, not having confirmed it, gets it at log-in and taps it to play
		peer.disconnect();
		peer = null;
		chat.finish();
		NearbyStub.closeSocket();
		NearbyStub.login("13770000008");
		NearbyStub.waitFor(() -> Application_ttd.getInstance().getImDao().getMessages(me, 0).size() == 1);
		Intent back = new Intent().putExtra("name", "N13770000007").putExtra("id", me + "").putExtra("logo", "");
		NearbyTalk theirs = Robolectric.buildActivity(NearbyTalk.class, back).setup().get();
		IM voice = theirs.messages.get(0);
		// On the receiving side the message holds a file path. That file has as many bytes as were
		// sent.
		assertEquals(audio.length, Files.readAllBytes(new File(voice.getMessage()).toPath()).length);
		android.view.View row = theirs.messageFromAdapter.getView(0, null, theirs.messageList);
		// Tapping the row's play control starts the shared player. ShadowMediaPlayer can play
		// because login() gave it media info with a 100 ms duration and no preparation delay.
		row.findViewById(R.id.an).performClick();
		assertTrue(Application_ttd.getInstance().getPlayer().isPlaying());
	}

	/** Voice shorter than a second is not sent. */
	@Test
	public void voiceTooShortIsNotSent() throws Exception {
		int other = 77;
		Intent open = new Intent().putExtra("name", "x").putExtra("id", other + "").putExtra("logo", "");
		// No log-in: the short press must be refused before anything is sent.
		NearbyTalk chat = Robolectric.buildActivity(NearbyTalk.class, open).setup().get();
		long t = SystemClock.uptimeMillis();
		chat.talkButton.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
		// Press and release share one event time and no time passes, so the hold is under a
		// second.
		chat.talkButton.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 0, 0));
		assertEquals("时间过短", ShadowToast.getTextOfLatestToast());
		// Nothing is stored for that id, so the voice was neither sent nor kept.
		assertEquals(0, Application_ttd.getInstance().getImDao().getMessages(other, 0).size());
	}

	/** Job 3: a chat image opens full screen and a tap closes it. */
	@Test
	public void chatImageOpensFullScreen() throws Exception {
		ByteArrayOutputStream jpg = new ByteArrayOutputStream();
		Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 30, jpg);
		IM im = new IM();
		im.setImage(jpg.toByteArray());
		im.setChatMessageTyped(2);
		// An 8 by 6 JPEG, set as the image bytes of an IM typed 2, reaches the viewer through the
		// im extra.
		NearIMSeeImageAct see = Robolectric.buildActivity(NearIMSeeImageAct.class, new Intent().putExtra("im", im)).setup().get();
		PhotoView photo = (PhotoView) see.findViewById(R.id.iv_photo);
		assertEquals(8, ((BitmapDrawable) photo.getDrawable()).getBitmap().getWidth());
		long t = SystemClock.uptimeMillis();
		photo.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 4, 3, 0));
		photo.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 4, 3, 0));
		// A down and an up 10 ms apart at one point form a tap. Advancing the looper 500 ms gives
		// any delayed tap handling time to run before the check that the viewer is finishing.
		shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
		assertTrue(see.isFinishing());
	}
}
