/*
 * Plays one scored match between two registered players and then opens the screens a player uses
 * to see results: the score list, totals, ranking and several web views. Both tests build the
 * match with MeScoreTest.groupedItem, read the first schedule of phase 1 and post a score for it
 * with the organiser's token. They then log in as the winning player so the activities load that
 * player's data. The page helper builds an activity from a started intent and fetches the URL its
 * web view last loaded, so assertions check the text the server actually serves.
 */
package com.example.ydsport.activity.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.example.ydsport.R;
import com.example.ydsport.activity.call.ActionWebViewActivity;
import com.example.ydsport.activity.call.CfVoteWebViewActivity;
import com.example.ydsport.activity.cf.CfWebViewActivity;
import com.example.ydsport.bean.CfMainDto;
import com.example.ydsport.bean.MeSeniorDto;

import java.util.ArrayList;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A player's results, totals and ranking after a scored match; the web pages of the app's web views. */
@RunWith(RobolectricTestRunner.class)
public class MeResultTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void resultsTotalsAndRanking() throws Exception {
		String organiser = MeStub.login(context, "13800000601", "abc123");
		// groupedItem appends the index to the prefix, so the two players are 13800000611 and
		// 13800000612, named P1 and P2.
		String item = MeScoreTest.groupedItem(organiser, "1380000061", 2);
		JSONArray s = MeStub.get("/Match/MatchLite.ashx?m=11&phase_step=1&event_item_id=" + item + "&token=" + organiser)
				.getJSONArray("Data").getJSONObject(0).getJSONArray("Schedules");
		// Scores the first schedule 21:10 with which_win=1, which makes the first player, logged
		// in next, the winner.
		MeStub.get("/Match/MatchLite.ashx?m=12&which_win=1&status_id=99&meeting_score=21:10|99&schedu_id="
				+ s.getJSONObject(0).getInt("Id") + "&token=" + organiser);
		MeStub.login(context, "13800000611", "abc123");   // the first player, who won

		MyScoreListAct list = Robolectric.buildActivity(MyScoreListAct.class).setup().get();
		MeStub.waitFor(() -> !list.scores.isEmpty());
		assertEquals(1, list.scores.size());
		MeMyScoreTotalAct total = Robolectric.buildActivity(MeMyScoreTotalAct.class).setup().get();
		// A positive total is the sign that the totals request has answered.
		MeStub.waitFor(() -> total.totalDto.getTotal() > 0);
		assertEquals(1, total.totalDto.getWinCount());
		MeRankingActivity rank = Robolectric.buildActivity(MeRankingActivity.class).setup().get();
		MeStub.waitFor(() -> !rank.rankList.isEmpty());
		// One win gives the first ranking entry 3分, matching the rule page's 胜利得3分 checked in the
		// next test.
		assertEquals("3分", rank.rankList.get(0).getName());
	}

	/** The page a web view of the started activity loads, fetched over HTTP. */
	private static String page(Intent started, Class<? extends Activity> cls, int web) throws Exception {
		// setup takes the activity through create, start and resume, so its web view has already
		// been given a URL to load.
		Activity a = Robolectric.buildActivity(cls, started).setup().get();
		// The shadow records the last URL passed to the web view; fetching it returns the page
		// body for the assertions.
		return MeStub.fetch(shadowOf((WebView) a.findViewById(web)).getLastLoadedUrl());
	}

	/** Each web view's page holds the stored data: results, match, rules, a post and its ranking, agreement, about, votes. */
	@Test
	public void webPagesHoldTheStoredData() throws Exception {
		String organiser = MeStub.login(context, "13800000621", "abc123");
		String item = MeScoreTest.groupedItem(organiser, "1380000063", 2);
		int sched = MeStub.get("/Match/MatchLite.ashx?m=11&phase_step=1&event_item_id=" + item + "&token=" + organiser)
				.getJSONArray("Data").getJSONObject(0).getJSONArray("Schedules").getJSONObject(0).getInt("Id");
		MeStub.get("/Match/MatchLite.ashx?m=12&which_win=1&status_id=99&meeting_score=21:10|99&schedu_id=" + sched + "&token=" + organiser);
		String token = MeStub.login(context, "13800000631", "abc123");   // P1, the winner, an athlete with a result of 5 km
		// Registering P1 as an athlete and posting a 5 km result of 1700 gives the senior list and
		// the post page data to show.
		MeStub.get("/match/Match.ashx?m=32&name=P1&card_num=110101199001000631&player_imgs=x.jpg&phone_num=13800000631&is_reg_self=1&token=" + token);
		MeStub.get("/SportResult/sportresult.ashx?m=6&Content=5km&CategoryCode=RUND5&Result=1700&token=" + token);

		MyScoreListAct list = Robolectric.buildActivity(MyScoreListAct.class).setup().get();
		MeStub.waitFor(() -> !list.scores.isEmpty());
		// ListView positions count header views, so adding the header count selects the first real
		// row and fires the item listener that starts the detail.
		list.listView.performItemClick(null, list.listView.getHeaderViewsCount(), 0);
		// The detail is built from the intent the list started, so it receives the extras the list
		// put there.
		MyScoreDetailAct detail = Robolectric.buildActivity(MyScoreDetailAct.class, shadowOf(list).getNextStartedActivity()).setup().get();
		// webUrl is filled in once the detail's data has loaded.
		MeStub.waitFor(() -> detail.webUrl != null);
		assertTrue(MeStub.fetch(detail.webUrl).contains("P1 1:0 P2 胜（21:10）"));
		// The icon leads to the match page, which must name the match M1380000063 that groupedItem
		// created and its 男子单打 item.
		detail.findViewById(R.id.iv_icon).performClick();
		String match = page(shadowOf(detail).getNextStartedActivity(), ActionWebViewActivity.class, R.id.web);
		assertTrue(match.contains("M1380000063") && match.contains("男子单打"));
		MeRankingActivity rank = Robolectric.buildActivity(MeRankingActivity.class).setup().get();
		rank.findViewById(R.id.tv_rule).performClick();
		assertTrue(page(shadowOf(rank).getNextStartedActivity(), MeRankingWeb.class, R.id.wv_rule).contains("胜利得3分"));

		// An empty senior list is passed in; the wait below shows the activity loads the RUN items
		// itself.
		MeMySeniorActivity senior = Robolectric.buildActivity(MeMySeniorActivity.class, new Intent().putExtra("name", "跑步")
				.putExtra("code", "RUN").putExtra("senior", new ArrayList<MeSeniorDto>())).setup().get();
		MeStub.waitFor(() -> !senior.seniorItems.isEmpty());
		senior.listView.performItemClick(null, senior.listView.getHeaderViewsCount(), 0);
		assertTrue(page(shadowOf(senior).getNextStartedActivity(), CfWebViewActivity.class, R.id.web).contains("P1 成绩：1700"));
		// A post carrying only the URL from the sport result list is enough for CfWebViewActivity
		// to load that page.
		CfMainDto post = new CfMainDto();
		post.setUrl(MeStub.get("/SportResult/sportresult.ashx?m=0&token=" + token).getJSONArray("Data").getJSONObject(0).getString("Url"));
		String text = page(new Intent().putExtra("cfMainDto", post), CfWebViewActivity.class, R.id.web);
		assertTrue(text.contains("P1的动态") && text.contains("成绩：1700"));

		MyAboutUsAct about = Robolectric.buildActivity(MyAboutUsAct.class).setup().get();
		about.findViewById(R.id.rl_agreement).performClick();
		assertTrue(page(shadowOf(about).getNextStartedActivity(), MeMyVideoWebAct.class, R.id.wv_video).contains("用户协议"));
		about.findViewById(R.id.rl_version_note).performClick();
		assertTrue(page(shadowOf(about).getNextStartedActivity(), MeMyVideoWebAct.class, R.id.wv_video).contains("最新版本：2.0"));
		// The vote page for id 0 reports that the event has no vote.
		assertTrue(page(new Intent().putExtra("id", "0"), CfVoteWebViewActivity.class, R.id.web).contains("该活动暂无投票"));
	}
}
