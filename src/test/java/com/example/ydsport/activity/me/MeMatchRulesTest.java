/*
 * Checks limits that the organising screens and server calls enforce. The first test drives
 * CheckDateActivity's onDaySelect directly with hand-built day cells, then presses the add
 * screen's minus buttons. The second builds a grouped item of four players with two seeds and
 * reads the server's messages for grouping plans that break its rules.
 */
package com.example.ydsport.activity.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.utils.Application_ttd;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules the organising jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class MeMatchRulesTest {
	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * A bare cell holding two TextViews with the ids of a calendar cell's day and description
	 * views, passed to onDaySelect as the clicked view.
	 */
	private LinearLayout cell(CheckDateActivity act) {
		LinearLayout v = new LinearLayout(act);
		TextView day = new TextView(act), desc = new TextView(act);
		day.setId(R.id.tv_calendar_day);
		desc.setId(R.id.tv_calendar);
		v.addView(day);
		v.addView(desc);
		return v;
	}

	@Test
	public void dateRangeIsAtMost90DaysAheadAndCountersStayAtOne() {
		// The start day lives in the application singleton, so it is cleared first and only this
		// test's picks can set it.
		Application_ttd.getInstance().dateStartDay = null;
		CheckDateActivity act = Robolectric.buildActivity(CheckDateActivity.class,
				new Intent().putExtra("style", "date")).setup().get();
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
		// One day is 24 * 3600 * 1000 = 86,400,000 ms, added to or taken from now to form the
		// picked dates.
		long day = 24L * 3600 * 1000, now = System.currentTimeMillis();
		// 100 days ahead lies beyond the 90-day window and 2 days back is in the past; neither
		// sets a start.
		act.onDaySelect(cell(act), f.format(new Date(now + 100 * day)));   // too far ahead: ignored
		act.onDaySelect(cell(act), f.format(new Date(now - 2 * day)));     // past: ignored
		assertNull(Application_ttd.getInstance().dateStartDay);
		// The first valid pick, 10 days ahead, sets the start, and the second, 20 days ahead, sets
		// the end and finishes the screen.
		act.onDaySelect(cell(act), f.format(new Date(now + 10 * day)));
		act.onDaySelect(cell(act), f.format(new Date(now + 20 * day)));
		assertTrue(act.isFinishing());
		assertEquals(f.format(new Date(now + 10 * day)), Application_ttd.getInstance().dateStartDay);
		assertEquals(f.format(new Date(now + 20 * day)), Application_ttd.getInstance().dateEndDay);

		MeCheckProjectAddActivity add = Robolectric.buildActivity(MeCheckProjectAddActivity.class).setup().get();
		// Minus at a count of 1 leaves it at 1, and selectedTotal stays 3.
		add.findViewById(R.id.bt_y_minus).performClick();
		add.findViewById(R.id.bt_a_minus).performClick();
		assertEquals(1, add.countY);
		assertEquals(1, add.countA);
		assertEquals(3, add.selectedTotal);
	}

	@Test
	public void seedsGroupSizesAndPromotion() throws Exception {
		String token = MeStub.login(context, "13800000791", "abc123");
		String t = "&token=" + token;
		// groupedItem builds an item of 4 players with the phone prefix 1380000071, already in one
		// group.
		String item = MeScoreTest.groupedItem(token, "1380000071", 4);   // 4 players, 1 group
		JSONArray es = MeStub.get("/Match/MatchLite.ashx?m=26&event_item_id=" + item + t).getJSONArray("Data");
		// m=26 lists the item's enrolments; the first two are made seeds with m=7.
		MeStub.get("/Match/MatchLite.ashx?m=7&enroll_ids=" + es.getJSONObject(0).getInt("Id") + "," + es.getJSONObject(1).getInt("Id") + t);
		// two seeds need two groups at least
		assertEquals("种子数不能多于组数",
				MeStub.get("/Match/MatchLite.ashx?m=20&group_count=1&promotion_num=1&event_item_id=" + item + t).getString("Msg"));
		// every group needs 2 players
		assertEquals("每组至少2人，分组数过多",
				MeStub.get("/Match/MatchLite.ashx?m=20&group_count=3&promotion_num=1&event_item_id=" + item + t).getString("Msg"));
		assertEquals("每组至少晋级1人",
				MeStub.get("/Match/MatchLite.ashx?m=20&group_count=2&promotion_num=0&event_item_id=" + item + t).getString("Msg"));
		assertEquals(1, MeStub.get("/Match/MatchLite.ashx?m=20&group_count=2&promotion_num=1&event_item_id=" + item + t).getInt("RtCode"));
		// the plans offered are only those with 2 a group
		assertEquals(2, MeStub.get("/Match/MatchLite.ashx?m=9&event_item_id=" + item + t).getJSONArray("Formats").length());
		assertFalse(MeStub.get("/Match/MatchLite.ashx?m=7&enroll_ids=999" + t).getInt("RtCode") == 1);
	}
}
