/*
 * Checks the crash mail path. The application must have installed a CrashHandler as the default
 * uncaught-exception handler, and sendErrorMail must mail a report only on Wi-Fi. Mail is observed
 * by reading the whole text of a mailbox over HTTP and searching for a tag made unique with
 * System.nanoTime. Reports from earlier runs or the other test therefore cannot match. Both tests
 * wait before reading, since the mail may land after sendErrorMail returns.
 */
package com.example.ydsport.utils;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The crash report: written by the handler the application installs, mailed on Wi-Fi with a user. */
@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {

	private static String mailbox() throws Exception {
		try (InputStream in = new URL("http://server.example/stub/mailbox").openStream();
				Scanner s = new Scanner(in, "UTF-8")) {
			// The "\A" delimiter makes next() return the whole stream as one token; an empty body
			// throws NoSuchElementException.
			return s.useDelimiter("\\A").next();
		}
	}

	@Test
	public void reportIsMailedOnWifi() throws Exception {
		Application_ttd app = Application_ttd.getInstance();
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
		// The type name is set as well, so the info reads as Wi-Fi by name and not only by type
		// number.
		ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
		shadowOf(cm).setActiveNetworkInfo(wifi);
		assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
		// These fields sit on the shared application instance; the report is expected to carry the
		// userName, checked below.
		app.userId = "42";
		app.userName = "crash-user";
		String tag = "boom-" + System.nanoTime();
		CrashHandler.getInstance().sendErrorMail(new IllegalStateException(tag));
		String box = "";
		// Polls at most 100 times at 50 ms, about five seconds, and stops as soon as the tag
		// appears.
		for (int i = 0; i < 100 && !box.contains(tag); i++) {
			Thread.sleep(50);
			box = mailbox();
		}
		assertTrue(box.contains(tag));
		assertTrue(box.contains("crash-user"));
	}

	@Test
	public void noMailWithoutWifi() throws Exception {
		Application_ttd app = Application_ttd.getInstance();
		app.userName = "crash-user";
		String tag = "quiet-" + System.nanoTime();
		CrashHandler.getInstance().sendErrorMail(new IllegalStateException(tag));
		// A fixed wait gives any send time to land before the tag's absence is checked.
		Thread.sleep(500);
		assertTrue(!mailbox().contains(tag));
	}
}
