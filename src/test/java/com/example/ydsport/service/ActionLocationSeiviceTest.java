/*
 * Runs the location service with fixes read from the ydsport.location system property. It checks
 * that a fix is stored in the application fields and the "Lat" prefs, that a later fix far from
 * the first is sent one minute on, and that the server then lists user a to user b as near that
 * point. Two users come from NearbyStub, and a logs in on the shared SocketManager before the
 * service starts. tearDown clears the property and the static socket so a later test begins with
 * no connection.
 */
package com.example.ydsport.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.example.ydsport.activity.nearby.NearbyStub;
import com.example.ydsport.socket.SocketManager;
import com.example.ydsport.utils.Application_ttd;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ActionLocationSeiviceTest {

	@After
	public void tearDown() {
		// The fix property and the static SocketManager both outlive the test, so they are reset
		// here.
		System.clearProperty("ydsport.location");
		if (SocketManager.instance != null) {
			SocketManager.instance.disconnect();
			SocketManager.instance = null;
		}
	}

	/** A fix is stored in the application and the prefs; a move of more than 100 m goes out over the socket. */
	@Test
	public void fixIsStoredAndAMoveReachesTheServer() throws Exception {
		JSONObject a = NearbyStub.user("13770000031");
		JSONObject b = NearbyStub.user("13770000032");
		Application_ttd app = Application_ttd.getInstance();
		app.userId = a.getJSONObject("User").getString("Id");
		// The log-in is emitted over the socket, so it waits until the connection is up.
		NearbyStub.waitFor(() -> SocketManager.getInstance().connected());
		SocketManager.login(new JSONObject().put("userid", Integer.parseInt(app.userId)).put("IMIE", "dev-a"));

		System.setProperty("ydsport.location", "30.0,120.0");
		// startCommand(0, 1) passes no flags and start id 1; idling the looper then runs the work
		// the service posted.
		ActionLocationSeivice service = Robolectric.buildService(ActionLocationSeivice.class).create().startCommand(0, 1).get();
		shadowOf(Looper.getMainLooper()).idle();
		assertSame(service, app.locationService);
		assertEquals("30.0", app.latitude);
		assertEquals("120.0", app.longitude);
		assertEquals("30.0", service.getSharedPreferences("Lat", Context.MODE_PRIVATE).getString("at", ""));

		// about 1.1 km north: the next fix, a minute later, is sent as "location"
		System.setProperty("ydsport.location", "30.01,120.0");
		// Moving the main looper's clock on 60 s lets the service's next timed fix run without
		// waiting in real time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
		assertEquals("30.01", app.latitude);
		assertEquals(1, service.locations.size());

		// b, standing at the same place, finds a among the nearby users less than 100 m away
		String near = "/User/UserHandle.ashx?m=23&tab_id=1&index=0&sport_id=0&longitude=120.0&latitude=30.01&token=" + b.getString("Token");
		double dist = -1;
		// The location reaches the server asynchronously over the socket, so b's nearby query is
		// repeated up to 100 times until a shows up.
		for (int i = 0; i < 100 && dist < 0; i++) {
			Thread.sleep(50);
			JSONArray users = new JSONObject(NearbyStub.get(near)).getJSONArray("Users");
			for (int j = 0; j < users.length(); j++) {
				if (app.userId.equals(users.getJSONObject(j).get("Id").toString())) {
					dist = users.getJSONObject(j).getDouble("Dist");
				}
			}
		}
		// dist stays -1 until a is found; Dist under 0.1 is the less-than-100 m of the heading
		// comment.
		assertTrue(dist >= 0 && dist < 0.1);
	}
}
