/*
 * Drives the app's connectivity receiver under Robolectric and checks offline before online. The
 * network helper sets one state on the shadow ConnectivityManager, broadcasts CONNECTIVITY_ACTION
 * and runs the main looper. After each switch the test reads three things: AppConfig.serverStatus,
 * ConnectionChangeReceiver.networkConnected and the result of ApiClient.sendPublicRequest.
 */
package com.example.ydsport.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The connectivity receivers of the manifest: offline, the app sends no request; back online, it does. */
@RunWith(RobolectricTestRunner.class)
public class ConnectChangeReceiveTest {

	private static void network(Context ctx, NetworkInfo.State state) {
		ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
		// CONNECTED maps to the CONNECTED detailed state and any other state to DISCONNECTED, so
		// the coarse and detailed states always agree.
		NetworkInfo.DetailedState detailed = state == NetworkInfo.State.CONNECTED
				? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED;
		// Both mobile and Wi-Fi get the same state, so either type the receiver looks up reports
		// it.
		for (int type : new int[] { ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI }) {
			shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(detailed, type, 0, true, state));
		}
		ctx.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		// Idling the main looper delivers the broadcast before the helper returns; without it the
		// asserts would run before the receiver.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void offlineStopsRequestsAndOnlineResumesThem() {
		Context ctx = Application_ttd.getInstance();
		String url = AppConfig.baseUrl + "/update/update.ashx?m=0";
		network(ctx, NetworkInfo.State.DISCONNECTED);
		assertEquals("0", AppConfig.serverStatus);
		assertFalse(ConnectionChangeReceiver.networkConnected);
		// Offline, the request is expected to answer the literal "error" instead of a server
		// response.
		assertEquals("error", ApiClient.sendPublicRequest(ctx, url));

		network(ctx, NetworkInfo.State.CONNECTED);
		assertEquals("1", AppConfig.serverStatus);
		assertTrue(ConnectionChangeReceiver.networkConnected);
		assertTrue(ApiClient.sendPublicRequest(ctx, url).contains("versionCode"));
	}
}
