package com.example.ydsport.service;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;

/** Test helper: the stub server's own HTTP calls, and waiting for the app's worker threads. */
final class ServiceStub {
	private ServiceStub() {
	}

	static String get(String pathAndQuery) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL("http://server.example" + pathAndQuery).openConnection();
		try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
			return s.useDelimiter("\\A").next();
		}
	}

	/** A user signed up and logged in through the server's own calls: the log-in answer. */
	static JSONObject login(String phone) throws Exception {
		String code = new JSONObject(get("/match/Match.ashx?m=1&phone_num=" + phone)).getString("Msg");
		get("/User/UserHandle.ashx?m=9&un=" + phone + "&pswd=pw&code=" + code + "&rn=T" + phone);
		return new JSONObject(get("/User/UserHandle.ashx?m=0&un=" + phone + "&pswd=pw"));
	}

	static void waitFor(BooleanSupplier cond) throws InterruptedException {
		for (int i = 0; i < 200 && !cond.getAsBoolean(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
