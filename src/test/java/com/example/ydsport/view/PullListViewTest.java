/*
 * Exercises PullListView with synthetic touch events and adapter clicks under Robolectric. Each
 * OnRefreshListener call's flag is recorded in order: true for a pull-down refresh, false for
 * load-more. setUp builds a fresh two-row list and an empty log for every test. The footer test
 * takes the adapter's last position as the footer.
 */
package com.example.ydsport.view;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The pull-down refresh and load-more triggers that the list screens rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PullListViewTest {

	private PullListView list;
	private final List<Boolean> calls = new ArrayList<Boolean>();

	@Before
	public void setUp() {
		list = new PullListView(RuntimeEnvironment.getApplication());
		list.setAdapter(new ArrayAdapter<String>(RuntimeEnvironment.getApplication(),
				android.R.layout.simple_list_item_1, new String[] { "a", "b" }));
		list.setonRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(boolean isRefresh) {
				calls.add(isRefresh);
			}
		});
	}

	/**
	 * Down, move and up 10 ms apart at x 0, starting at y 0, so distance is the pull length in
	 * pixels.
	 */
	private void pull(float distance) {
		long t = SystemClock.uptimeMillis();
		list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
		list.onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 0, distance, 0));
		list.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 0, distance, 0));
	}

	@Test
	public void longPullRefreshesOnceUntilComplete_shortPullDoesNothing() {
		// A 60 px pull is too short to trigger, while 200 px triggers.
		pull(60);
		assertEquals(0, calls.size());
		pull(200);
		// A second long pull while the first refresh is pending adds no call; only
		// onRefreshComplete re-arms the trigger.
		pull(200);
		assertEquals(1, calls.size());
		assertEquals(true, calls.get(0));
		list.onRefreshComplete();
		pull(200);
		assertEquals(2, calls.size());
	}

	@Test
	public void footerClickLoadsMore_notWhileRefreshing() {
		// The adapter the list reports has the footer after the two rows, so count minus one is
		// its position.
		int footer = list.getAdapter().getCount() - 1;
		list.getAdapter().getView(footer, null, list).performClick();
		assertEquals(1, calls.size());
		assertEquals(false, calls.get(0));
		// A second footer click before onRefreshComplete is ignored, so the count stays at one.
		list.getAdapter().getView(footer, null, list).performClick();
		assertEquals(1, calls.size());
	}
}
