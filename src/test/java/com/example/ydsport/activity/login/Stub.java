package com.example.ydsport.activity.login;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;

/** Test helper: the stub server's own HTTP calls, and waiting for the app's worker threads. */
final class Stub {
	private Stub() {
	}

	static JSONObject get(String pathAndQuery) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL("http://server.example" + pathAndQuery).openConnection();
		try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
			return new JSONObject(s.useDelimiter("\\A").next());
		}
	}

	/** The SMS code the server sent to this phone (it stays the same until used). */
	static String code(String phone) throws Exception {
		return get("/match/Match.ashx?m=1&phone_num=" + phone).getString("Msg");
	}

	/** A user signed up through the server's own calls. */
	static void register(String phone, String pswd) throws Exception {
		get("/User/UserHandle.ashx?m=9&un=" + phone + "&pswd=" + pswd + "&code=" + code(phone) + "&rn=T" + phone);
	}

	static String token(String phone, String pswd) throws Exception {
		return get("/User/UserHandle.ashx?m=0&un=" + phone + "&pswd=" + pswd).getString("Token");
	}

	static void waitFor(BooleanSupplier cond) throws InterruptedException {
		for (int i = 0; i < 200 && !cond.getAsBoolean(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
