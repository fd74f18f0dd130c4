package com.example.ydsport.activity.me;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.example.ydsport.bean.LoginDto;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.DeviceUtils;
import com.example.ydsport.utils.FileStore;
import com.google.gson.Gson;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;

/** Test helper: a user signed up and logged in through the stub server's own calls, and waiting for worker threads. */
final class MeStub {
	private MeStub() {
	}

	static String raw(String pathAndQuery) throws Exception {
		return fetch("http://server.example" + pathAndQuery);
	}

	static String fetch(String url) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
		try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
			return s.useDelimiter("\\A").next();
		}
	}

	static JSONObject get(String pathAndQuery) throws Exception {
		return new JSONObject(raw(pathAndQuery));
	}

	/** Signs up phone/pswd, logs in and keeps the log-in where the app keeps it; returns the token. */
	static String login(Context context, String phone, String pswd) throws Exception {
		String code = get("/match/Match.ashx?m=1&phone_num=" + phone).getString("Msg");
		get("/User/UserHandle.ashx?m=9&un=" + phone + "&pswd=" + pswd + "&code=" + code + "&rn=T" + phone);
		return keep(context, raw("/User/UserHandle.ashx?m=0&un=" + phone + "&pswd=" + pswd));
	}

	/** Keeps a log-in answer where the app keeps it; returns the token. */
	static String keep(Context context, String answer) {
		LoginDto dto = new Gson().fromJson(answer, LoginDto.class);
		FileStore.saveLoginDto(dto);
		DeviceUtils.saveToken(context, dto.getToken());
		Application_ttd.getInstance().userId = dto.getUser().getId();
		Application_ttd.getInstance().userName = dto.getUser().getName();
		return dto.getToken();
	}

	static void waitFor(BooleanSupplier cond) throws InterruptedException {
		for (int i = 0; i < 200 && !cond.getAsBoolean(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
