package com.example.ydsport.activity.me;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A player's results, totals and ranking after a scored match. */
@RunWith(RobolectricTestRunner.class)
public class MeResultTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void resultsTotalsAndRanking() throws Exception {
		String organiser = MeStub.login(context, "13800000601", "abc123");
		String item = MeScoreTest.groupedItem(organiser, "1380000061", 2);
		JSONArray s = MeStub.get("/Match/MatchLite.ashx?m=11&phase_step=1&event_item_id=" + item + "&token=" + organiser)
				.getJSONArray("Data").getJSONObject(0).getJSONArray("Schedules");
		MeStub.get("/Match/MatchLite.ashx?m=12&which_win=1&status_id=99&meeting_score=21:10|99&schedu_id="
				+ s.getJSONObject(0).getInt("Id") + "&token=" + organiser);
		MeStub.login(context, "13800000611", "abc123");   // the first player, who won

		MyScoreListAct list = Robolectric.buildActivity(MyScoreListAct.class).setup().get();
		MeStub.waitFor(() -> !list.scores.isEmpty());
		assertEquals(1, list.scores.size());
		MeMyScoreTotalAct total = Robolectric.buildActivity(MeMyScoreTotalAct.class).setup().get();
		MeStub.waitFor(() -> total.totalDto.getTotal() > 0);
		assertEquals(1, total.totalDto.getWinCount());
		MeRankingActivity rank = Robolectric.buildActivity(MeRankingActivity.class).setup().get();
		MeStub.waitFor(() -> !rank.rankList.isEmpty());
		assertEquals("3分", rank.rankList.get(0).getName());
	}
}
