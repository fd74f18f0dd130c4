/*
 * Drives the update path from the version check to the refused install. With external storage
 * mounted and given free blocks, YDService is created, AppUpdater asks the server for a version,
 * the app starts UpdateAct with the offered YDVersion, and confirming starts the download, after
 * which the failed signature check toasts and deletes the file. The second test posts a version
 * equal to the installed one straight to the updater's handler and expects no screen to start.
 */
package com.example.ydsport.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import com.example.ydsport.bean.YDVersion;
import com.example.ydsport.utils.Application_ttd;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

/** The update check against update.ashx, the confirm screen, YDService's download and the signature check. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdaterTest {

	/**
	 * findViewsWithText also matches text that only contains the label, so only Buttons whose text
	 * equals it exactly are clicked; the looper is idled so the click's posted work runs.
	 */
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
	public void newerVersionIsOfferedDownloadedAndRefusedWithoutTheAppsSignature() throws Exception {
		Application_ttd app = Application_ttd.getInstance();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// 100000 total, free and available blocks let the free-space check before a download pass.
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
		Robolectric.buildService(YDService.class).create();

		AppUpdater.getInstance().checkUpdate();
		// The check runs off the main thread and the offer is started from the application, so the
		// application's started activities are polled.
		ServiceStub.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
		Intent offer = shadowOf(app).getNextStartedActivity();
		assertEquals(UpdateAct.class.getName(), offer.getComponent().getClassName());
		YDVersion version = (YDVersion) offer.getSerializableExtra("obj");
		// The server offers version code 2, newer than the installed one.
		assertEquals(2, version.getVersionCode());

		UpdateAct confirm = Robolectric.buildActivity(UpdateAct.class, offer).setup().get();
		// Pressing the confirm button starts the download and closes UpdateAct, which the next
		// line checks.
		click(ShadowDialog.getLatestDialog(), "确定");
		assertTrue(confirm.isFinishing());

		// the download arrives whole, but the stand-in package is not signed like the app: refused, deleted
		ServiceStub.waitFor(() -> "解析新版本失败！".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("解析新版本失败！", ShadowToast.getTextOfLatestToast());
		File apk = new File(AppUpdater.downloadDir, "yd_2.0.apk");
		// The file can still exist when the toast shows, so the test waits again before checking
		// it is gone and the downloading flag is cleared.
		ServiceStub.waitFor(() -> !apk.exists());
		assertTrue(!apk.exists());
		assertTrue(!AppUpdater.getInstance().downloading);
	}

	@Test
	public void sameVersionIsNotOffered() throws Exception {
		Application_ttd app = Application_ttd.getInstance();
		YDVersion same = new YDVersion(new JSONObject()
				.put("url", "http://api.app.example/update/yd_1.0.apk").put("versionName", "1.0")
				.put("versionCode", AppVersion.getVersionCode()));
		// Message 2001 carrying a YDVersion is how a check result reaches the updater's handler; a
		// version code equal to the installed one must start nothing.
		AppUpdater.getInstance().handler.obtainMessage(2001, same).sendToTarget();
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(app).getNextStartedActivity());
	}
}
