package com.example.ydsport.socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.github.nkzawa.emitter.Emitter;
import com.github.nkzawa.socketio.client.Ack;
import com.github.nkzawa.socketio.client.IO;
import com.github.nkzawa.socketio.client.Socket;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The chat side of the stub server (setting ydsport.chatServer) through the client library the app's
 * SocketManager uses, with the events and payloads of NearByImSeivice and NearbyTalk.
 * Under Robolectric, the app's host, as the client's transport needs the Android classes it finds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ChatServerTest {
	private final List<Socket> sockets = new ArrayList<Socket>();

	/** A connected socket logged in as userid from device imie; its events land in the queue. */
	private Socket login(int userid, String imie, final BlockingQueue<Object[]> events) throws Exception {
		final Socket socket = IO.socket(System.getProperty("ydsport.chatServer", "http://127.0.0.1:3000/"), forceNew());
		sockets.add(socket);
		for (final String name : new String[] { "logout", "messageV1", "undeleveriedmessageV1", "notificationV1" }) {
			socket.on(name, new Emitter.Listener() {
				public void call(Object... args) {
					events.add(new Object[] { name, args[0] });
				}
			});
		}
		final BlockingQueue<Object> connected = new LinkedBlockingQueue<Object>();
		socket.on(Socket.EVENT_CONNECT, new Emitter.Listener() {
			public void call(Object... args) {
				connected.add(true);
			}
		});
		socket.connect();
		assertNotNull("connected", connected.poll(10, TimeUnit.SECONDS));
		socket.emit("loginV1", new JSONObject().put("userid", userid).put("IMIE", imie).put("token", "t")
				.put("deviceType", 1).put("deviceToken", "").put("userName", "u" + userid).put("DEBUG", 0).put("version", 142112));
		return socket;
	}

	private static IO.Options forceNew() {
		IO.Options options = new IO.Options();
		options.forceNew = true;
		return options;
	}

	private static Object[] next(BlockingQueue<Object[]> events, String name) throws InterruptedException {
		Object[] event = events.poll(10, TimeUnit.SECONDS);
		assertNotNull("no " + name, event);
		assertEquals(name, event[0]);
		return event;
	}

	@After
	public void close() {
		for (Socket socket : sockets) {
			socket.disconnect();
		}
	}

	@Test
	public void messageKeptForOfflineUserThenRelayedLiveAndOlderLoginLoggedOut() throws Exception {
		int alice = 700001, bob = 700002;
		BlockingQueue<Object[]> aliceEvents = new LinkedBlockingQueue<Object[]>();
		Socket aliceSocket = login(alice, "imei-a", aliceEvents);
		assertEquals("0", next(aliceEvents, "undeleveriedmessageV1")[1].toString());

		// Bob is offline: the message is acked with its hash and kept.
		final BlockingQueue<Object> acks = new LinkedBlockingQueue<Object>();
		aliceSocket.emit("messageV1", new JSONObject().put("userid", alice).put("anuserid", bob).put("content", "[微笑]hi")
				.put("style", 0).put("username", "Alice").put("anusername", "Bob").put("headurl", "http://img/a.png"), new Ack() {
			public void call(Object... args) {
				acks.add(args[0]);
			}
		});
		String hash = ((JSONObject) acks.poll(10, TimeUnit.SECONDS)).getString("hash");

		// Bob logs in: the kept message comes as undeleveriedmessageV1 with its time; he acks it.
		BlockingQueue<Object[]> bobEvents = new LinkedBlockingQueue<Object[]>();
		Socket bobSocket = login(bob, "imei-b1", bobEvents);
		JSONObject kept = (JSONObject) next(bobEvents, "undeleveriedmessageV1")[1];
		assertEquals(hash, kept.getString("hash"));
		assertEquals("[微笑]hi", kept.getString("content"));
		assertEquals(alice, kept.getInt("userid"));
		assertEquals(bob, kept.getInt("anuserid"));
		assertEquals("Alice", kept.getString("username"));
		assertEquals("http://img/a.png", kept.getString("headurl"));
		assertTrue(kept.getString("time").matches("\\d{4}-\\d\\d-\\d\\d   \\d\\d:\\d\\d:\\d\\d"));
		bobSocket.emit("gotmessage", new JSONObject().put("hash", hash));
		// The server takes one socket's events in order: logging in again there answers once the ack is handled.
		bobSocket.emit("loginV1", new JSONObject().put("userid", bob).put("IMIE", "imei-b1").put("token", "t"));
		assertEquals("0", next(bobEvents, "undeleveriedmessageV1")[1].toString());

		// Bob logs in on a second device: the first one is logged out; nothing is kept any more.
		BlockingQueue<Object[]> bob2Events = new LinkedBlockingQueue<Object[]>();
		login(bob, "imei-b2", bob2Events);
		assertEquals("imei-b1", ((JSONObject) next(bobEvents, "logout")[1]).getString("IMIE"));
		assertEquals("0", next(bob2Events, "undeleveriedmessageV1")[1].toString());

		// Bob is online: a voice message is relayed live to his current device only.
		aliceSocket.emit("messageV1", new JSONObject().put("userid", alice).put("anuserid", bob).put("content", "AAAA")
				.put("style", 1).put("username", "Alice").put("anusername", "Bob"), new Ack() {
			public void call(Object... args) {
				acks.add(args[0]);
			}
		});
		JSONObject live = (JSONObject) next(bob2Events, "messageV1")[1];
		assertEquals(((JSONObject) acks.poll(10, TimeUnit.SECONDS)).getString("hash"), live.getString("hash"));
		assertEquals(1, live.getInt("style"));
		assertTrue(!live.has("headurl"));
		assertTrue(bobEvents.isEmpty());
	}
}
