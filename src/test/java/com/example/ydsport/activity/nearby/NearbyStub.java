package com.example.ydsport.activity.nearby;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;

import com.example.ydsport.R;
import com.example.ydsport.activity.login.LoginActivity;
import com.example.ydsport.service.NearByImSeivice;
import com.example.ydsport.socket.SocketManager;
import com.example.ydsport.utils.AppConfig;
import com.example.ydsport.utils.Application_ttd;
import com.github.nkzawa.emitter.Emitter;
import com.github.nkzawa.socketio.client.IO;
import com.github.nkzawa.socketio.client.Socket;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Test helper: users made through the stub server's own calls, the app's log-in, and a second user's socket. */
public final class NearbyStub {
	private NearbyStub() {
	}

	public static String get(String pathAndQuery) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL("http://server.example" + pathAndQuery).openConnection();
		try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
			return s.useDelimiter("\\A").next();
		}
	}

	/** A user signed up through the server's calls; returns its log-in answer (Token, User.Id). */
	public static JSONObject user(String phone) throws Exception {
		String code = new JSONObject(get("/match/Match.ashx?m=1&phone_num=" + phone)).getString("Msg");
		get("/User/UserHandle.ashx?m=9&un=" + phone + "&pswd=pw&code=" + code + "&rn=N" + phone);
		return new JSONObject(get("/User/UserHandle.ashx?m=0&un=" + phone + "&pswd=pw"));
	}

	/** Logs the user in through the log-in screen; the app then starts the message service, which is run here. */
	public static NearByImSeivice login(String phone) throws Exception {
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
		Settings.Secure.putString(Application_ttd.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID, "dev" + phone);
		LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) a.findViewById(R.id.et_login_usename)).setText(phone);
		((EditText) a.findViewById(R.id.et_login_password)).setText("pw");
		a.findViewById(R.id.btn_login_load).performClick();
		waitFor(() -> Application_ttd.getInstance().loggedIn && ("N" + phone).equals(Application_ttd.getInstance().userName));
		Intent started = shadowOf(Application_ttd.getInstance()).getNextStartedService();
		while (started != null && !NearByImSeivice.class.getName().equals(started.getComponent().getClassName()))
			started = shadowOf(Application_ttd.getInstance()).getNextStartedService();   // YDService comes first
		assertEquals(NearByImSeivice.class.getName(), started.getComponent().getClassName());
		return Robolectric.buildService(NearByImSeivice.class, started).create().startCommand(0, 1).get();
	}

	/** Drops the app's chat socket, so that no listener of this test outlives it. */
	public static void closeSocket() {
		if (SocketManager.instance != null) {
			SocketManager.instance.disconnect();
			SocketManager.instance.off();
			SocketManager.instance = null;
		}
	}

	public static void waitFor(BooleanSupplier cond) throws InterruptedException {
		for (int i = 0; i < 200 && !cond.getAsBoolean(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** A second user's own socket on the chat server; received messageV1 payloads land in the queue. */
	public static Socket peer(int userid, final BlockingQueue<JSONObject> received) throws Exception {
		IO.Options options = new IO.Options();
		options.forceNew = true;
		Socket socket = IO.socket(AppConfig.chatServer, options);
		final BlockingQueue<Object> connected = new LinkedBlockingQueue<Object>();
		socket.on(Socket.EVENT_CONNECT, args -> connected.add(true));
		socket.on("messageV1", (Emitter.Listener) args -> received.add((JSONObject) args[0]));
		socket.connect();
		connected.poll(10, java.util.concurrent.TimeUnit.SECONDS);
		socket.emit("loginV1", new JSONObject().put("userid", userid).put("IMIE", "peer" + userid).put("userName", "N" + userid));
		return socket;
	}

	/** The peer sends a chat message to the app's user. */
	public static void say(Socket peer, int from, int to, String text) throws Exception {
		peer.emit("messageV1", new JSONObject().put("userid", from).put("anuserid", to).put("content", text)
				.put("style", 0).put("username", "N" + from).put("anusername", "").put("headurl", ""));
	}
}
