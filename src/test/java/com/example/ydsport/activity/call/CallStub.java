package com.example.ydsport.activity.call;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.example.ydsport.bean.LoginDto;
import com.example.ydsport.utils.AppConfig;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.DeviceUtils;
import com.example.ydsport.utils.FileStore;
import com.google.gson.Gson;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;

/** Test helper: a user signed up and logged in through the stub server's own calls, and waiting for worker threads. */
final class CallStub {
	private CallStub() {
	}

	static String raw(String pathAndQuery) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL("http://server.example" + pathAndQuery).openConnection();
		try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
			return s.useDelimiter("\\A").next();
		}
	}

	static JSONObject get(String pathAndQuery) throws Exception {
		return new JSONObject(raw(pathAndQuery));
	}

	/** Signs up and logs in phone, keeping what LoginResultHandler keeps; athlete: also registered as an athlete. Returns the token. */
	static String login(Context context, String phone, boolean athlete) throws Exception {
		String code = get("/match/Match.ashx?m=1&phone_num=" + phone).getString("Msg");
		get("/User/UserHandle.ashx?m=9&un=" + phone + "&pswd=pw&code=" + code + "&rn=T" + phone);
		String answer = raw("/User/UserHandle.ashx?m=0&un=" + phone + "&pswd=pw");
		LoginDto dto = new Gson().fromJson(answer, LoginDto.class);
		Application_ttd app = Application_ttd.getInstance();
		app.userId = dto.getUser().getId();
		app.userName = dto.getUser().getName();
		app.phoneNum = dto.getUser().getPhoneNum();
		FileStore.saveObject(AppConfig.sdcardYdsportDir, "logindto", dto);
		DeviceUtils.saveToken(context, dto.getToken());
		if (athlete) {
			code = get("/match/Match.ashx?m=1&phone_num=" + phone).getString("Msg");
			get("/match/Match.ashx?m=32&token=" + dto.getToken() + "&name=A" + phone + "&card_num=110101199001" + phone.substring(5)
					+ "&player_imgs=x.jpg&phone_num=" + phone + "&v_code=" + code + "&is_reg_self=1");
		}
		return dto.getToken();
	}

	/** The next activity a started of the given class (others it started, e.g. the update prompt, are passed over). */
	static Intent started(Activity a, Class<?> cls) throws InterruptedException {
		Intent[] found = new Intent[1];
		waitFor(() -> {
			for (Intent i = shadowOf(a).getNextStartedActivity(); i != null; i = shadowOf(a).getNextStartedActivity()) {
				if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) {
					found[0] = i;
					return true;
				}
			}
			return false;
		});
		return found[0];
	}

	static boolean hasDialog(String label) {
		android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
		return d != null && d.isShowing() && find(d.getWindow().getDecorView(), label) != null;
	}

	/** Clicks the button labelled label in the latest dialog (DialogUtil's buttons carry no ids). */
	static void click(String label) {
		android.view.View v = find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), label);
		if (v == null) throw new AssertionError("no button " + label);
		v.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static android.view.View find(android.view.View v, String label) {
		if (v instanceof android.widget.Button && label.equals(((android.widget.Button) v).getText().toString())) return v;
		if (v instanceof android.view.ViewGroup) {
			android.view.ViewGroup g = (android.view.ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				android.view.View f = find(g.getChildAt(i), label);
				if (f != null) return f;
			}
		}
		return null;
	}

	static void waitFor(BooleanSupplier cond) throws InterruptedException {
		for (int i = 0; i < 200 && !cond.getAsBoolean(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** Waits until no worker thread of the app still runs, so no load that a test started lands in the next one. */
	static void settle() throws InterruptedException {
		waitFor(() -> Thread.getAllStackTraces().entrySet().stream().noneMatch(e -> e.getKey() != Thread.currentThread()
				&& Arrays.stream(e.getValue()).anyMatch(s -> s.getClassName().startsWith("com.example.ydsport"))));
	}
}
