/*
 * Sends accelerometer events with chosen x values and timestamps to ShakeDetector through the
 * shadow SensorManager, records each callback as a string and compares the sequence. The detector
 * is set to threshold 14, minimum duration 200 ms and gap 100 ms. It is a singleton, so setUp
 * resumes it before starting and tearDown stops it, and the plain Application keeps the app's own
 * Application class out of these tests.
 */
package com.example.ydsport.shake;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/** The shake detector's threshold, gap and minimum-duration rules (ShakeSpaceAct's settings). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShakeDetectorTest {

	/**
	 * Sensor timestamps are in nanoseconds, so event times given in milliseconds are multiplied by
	 * 1000000.
	 */
	private static final long MS = 1000000L;
	private SensorManager sensorManager;
	private Sensor accelerometer;
	private final List<String> events = new ArrayList<String>();

	@Before
	public void setUp() {
		Context app = RuntimeEnvironment.getApplication();
		sensorManager = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
		accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensorManager).addSensor(accelerometer);
		// The singleton keeps the pause set by the other test, so it is resumed before start.
		ShakeDetector.getInstance().resume();
		ShakeDetector.getInstance().start(app,
				new ConfigBuilder().setThreshold(14).setMinDurationMillis(200L).setGapMillis(100L).build());
		ShakeDetector.getInstance().setCallback(new ShakeCallback() {
			public void onShakeStart(long beginTime) {
				events.add("start");
			}

			public void onShaking(long duration) {
				events.add("shaking " + duration);
			}

			public void onShakeEnd(long duration, long eventTime) {
				events.add("end " + duration);
			}
		});
	}

	@After
	public void tearDown() {
		ShakeDetector.getInstance().stop();
	}

	/**
	 * y stays 0 and z holds 9.8 for gravity; only x varies, and the looper is idled so callbacks
	 * posted to it run before the next event.
	 */
	private void accel(float x, long millis) {
		shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
				.setValues(new float[] { x, 0, 9.8f }).setTimestamp(millis * MS).build());
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void shakeLongerThanMinimumEndsAfterGap() {
		// x = 13 must not start a shake: the expected 250 runs from the event at 10 to the last
		// strong one at 260.
		accel(13, 0);
		accel(15, 10);
		accel(-15, 260);
		accel(2, 300); // still within the 100 ms gap: the shake goes on
		// 400 is 140 ms after 260, past the 100 ms gap, so the shake ends, and its 250 ms exceeds
		// the 200 ms minimum.
		accel(2, 400);
		assertEquals("[start, shaking 250, end 250]", events.toString());
	}

	@Test
	public void shortShakeHasNoEnd_andPausedDetectorIgnoresMotion() {
		// From 0 to 150 the shake lasts 150 ms, under the 200 ms minimum, so the event at 300 ends
		// it without an end callback.
		accel(20, 0);
		accel(20, 150);
		accel(0, 300);
		assertEquals("[start, shaking 150]", events.toString());
		// While paused the detector reports nothing, so the count stays at the two earlier events.
		ShakeDetector.getInstance().pause();
		accel(20, 1000);
		accel(20, 1500);
		accel(0, 2000);
		assertEquals(2, events.size());
	}
}
