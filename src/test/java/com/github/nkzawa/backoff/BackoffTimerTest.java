/*
 * Pins BackoffTimer's schedule: by default it starts at 100 ms and doubles per call, capped at
 * 10000. getAttempts counts the calls, and reset restarts from the minimum.
 */
package com.github.nkzawa.backoff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BackoffTimerTest {

	@Test
	public void doublesUpToTheMaximumAndResets() {
		BackoffTimer timer = new BackoffTimer();
		assertEquals(100, timer.duration());
		assertEquals(200, timer.duration());
		assertEquals(400, timer.duration());
		assertEquals(3, timer.getAttempts());
		for (int i = 0; i < 60; i++) {
			assertTrue(timer.duration() <= 10000);
		}
		assertEquals(10000, timer.duration());
		timer.reset();
		// With min 50 and max 80, the first value is 50 (checked as 50 + 50 = 100). The next
		// doubled 100 is capped to 80.
		assertEquals(100, timer.withMin(50).withMax(80).duration() + 50);
		assertEquals(80, timer.duration());
	}

	@Test
	public void jitterStaysWithinItsShare() {
		BackoffTimer timer = new BackoffTimer().withMin(1000).withMax(100000).withJitter(0.5);
		for (int i = 0; i < 50; i++) {
			timer.reset();
			long d = timer.duration();
			// Jitter 0.5 keeps the first duration within half of the 1000 minimum on either side.
			assertTrue(d >= 500 && d <= 1500);
		}
	}
}
