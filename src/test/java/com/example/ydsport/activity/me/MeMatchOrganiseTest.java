/*
 * Walks the men-singles item of a fresh match through its whole organising chain, each screen
 * built with MeMatchCreateTest.next from the intent the previous one started. matchWithApplicants
 * creates the match and enters applicants straight through the server, and passAll approves them
 * on the review screen. The test then picks two seeds, chooses a plan of two groups of two, and
 * accepts the draw. It picks two players from each group for the next phase and swaps the home
 * players of the two knock-out schedules. Waits sit wherever a screen loads in the background, and
 * the last check reads round 1 of phase 2 from the server.
 */
package com.example.ydsport.activity.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;

import com.example.ydsport.R;
import com.example.ydsport.Tap;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The organising chain of one item: review, seeds, grouping plan, draw, grouping done, next players, knock-out swap. */
@RunWith(RobolectricTestRunner.class)
public class MeMatchOrganiseTest {
	private final Context context = RuntimeEnvironment.getApplication();

	/** A new match of the logged-in user and its detail screen, its first item (men singles) with n applicants. */
	static MeMatchDetilActivity matchWithApplicants(String name, String phonePrefix, int n) throws Exception {
		// The match is created by the currently logged-in user and becomes the first entry of my
		// matches.
		MeMatchCreateTest.create(name);
		MeMatchActivity mine = Robolectric.buildActivity(MeMatchActivity.class).setup().get();
		MeStub.waitFor(() -> !mine.matches.isEmpty());
		String matchId = mine.matches.get(0).getId();
		// m=3 lists the match's items; the first, men singles, receives the applicants.
		String itemId = MeStub.get("/Match/MatchLite.ashx?m=3&match_id=" + matchId).getJSONArray("Items").getJSONObject(0).getString("Id");
		for (int i = 1; i <= n; i++) {
			// Applicant phones are the prefix plus i, so prefix 1380000031 with n 4 gives
			// 13800000311 to 13800000314, each signed up with m=9 and entered in the item with m=4
			// under its own token.
			String phone = phonePrefix + i;
			String code = MeStub.get("/match/Match.ashx?m=1&phone_num=" + phone).getString("Msg");
			MeStub.get("/User/UserHandle.ashx?m=9&un=" + phone + "&pswd=abc123&code=" + code + "&rn=P" + i);
			String token = MeStub.get("/User/UserHandle.ashx?m=0&un=" + phone + "&pswd=abc123").getString("Token");
			MeStub.get("/Match/MatchLite.ashx?m=4&event_item_id=" + itemId + "&user_ids=1&token=" + token);
		}
		mine.listView.performItemClick(null, mine.listView.getHeaderViewsCount(), 0);
		MeMatchDetilActivity detail = MeMatchCreateTest.next(mine, MeMatchDetilActivity.class);
		ListView items = detail.findViewById(R.id.lv_pome);
		MeStub.waitFor(() -> items.getAdapter().getCount() > 0);
		return detail;
	}

	/** The button of a detail item row with this text. */
	static Button button(View row, String text) {
		// Depth-first search through the view tree for the first Button whose text equals text;
		// null when none matches, so a caller's performClick then throws.
		if (row instanceof Button && text.equals(((Button) row).getText().toString())) {
			return (Button) row;
		}
		for (int i = 0; row instanceof ViewGroup && i < ((ViewGroup) row).getChildCount(); i++) {
			Button b = button(((ViewGroup) row).getChildAt(i), text);
			if (b != null) {
				return b;
			}
		}
		return null;
	}

	static View itemRow(MeMatchDetilActivity detail) {
		ListView items = detail.findViewById(R.id.lv_pome);
		// Builds a new view for item 0 from the adapter each time instead of reusing a row held
		// earlier.
		return items.getAdapter().getView(0, null, items);
	}

	/** Passes every applicant on the review screen. */
	static void passAll(MeMatchDetilActivity detail, int n) throws Exception {
		button(itemRow(detail), "审核报名").performClick();
		MeMatchReviewAthletesAct review = MeMatchCreateTest.next(detail, MeMatchReviewAthletesAct.class);
		MeStub.waitFor(() -> review.athletes.size() == n);
		for (int i = 0; i < n; i++) {
			final int k = i;
			// Row i's 通过 button approves that applicant; k is the final copy of i the lambda
			// needs, and the wait holds until the list has reloaded to n entries with row k at
			// status 3.
			button(review.adapter.getView(i, null, null), "通过").performClick();
			MeStub.waitFor(() -> review.athletes.size() == n && review.athletes.get(k).getStatusId() == 3);
			assertEquals(3, review.athletes.get(i).getStatusId());
		}
	}

	@Test
	public void reviewSeedsPlanDrawNextPlayersAndKnockoutSwap() throws Exception {
		MeStub.login(context, "13800000301", "abc123");
		MeMatchDetilActivity detail = matchWithApplicants("组织赛", "1380000031", 4);
		passAll(detail, 4);

		button(itemRow(detail), "设置种子").performClick();
		MeMatchSetSeedsAct seeds = MeMatchCreateTest.next(detail, MeMatchSetSeedsAct.class);
		MeStub.waitFor(() -> seeds.athletes.size() == 4);
		assertEquals("组织赛", ((android.widget.TextView) seeds.findViewById(R.id.tv_match_name)).getText().toString());
		GridView grid = seeds.findViewById(R.id.gv_players);
		// Grid positions 0 and 3 become seeds, and the counter reads （2人）.
		grid.performItemClick(null, 0, 0);
		grid.performItemClick(null, 3, 0);
		assertEquals("（2人）", ((android.widget.TextView) seeds.findViewById(R.id.tv_seeds_num)).getText().toString());
		// The seed ids are read before the screen is left, for the final check.
		String seedIds = seeds.getSeedIds();
		Tap.on(seeds.findViewById(R.id.bt_ran));
		MeStub.waitFor(() -> shadowOf(seeds).peekNextStartedActivity() != null);
		MeMatchChooseGroupingPlanAct plan = MeMatchCreateTest.next(seeds, MeMatchChooseGroupingPlanAct.class);

		MeStub.waitFor(() -> plan.groupFormats.size() == 2);
		ListView plans = plan.findViewById(R.id.list_choose_group_plan);
		// Position 1 of the offered plans is two groups of two.
		plans.performItemClick(null, 1, 0);   // 2 groups of 2
		// A promotion number of 2 per group enables the confirm button.
		plan.promotionNumEdit.setText("2");
		assertTrue(plan.confirmButton.isEnabled());
		plan.confirmButton.performClick();
		MeStub.waitFor(() -> shadowOf(plan).peekNextStartedActivity() != null);
		MeMatchGroupDrawAct draw = MeMatchCreateTest.next(plan, MeMatchGroupDrawAct.class);

		// Waits until the draw reply has filled both groups before the seed count is checked.
		MeStub.waitFor(() -> draw.groupDraws != null && draw.groupDraws.size() == 2);
		// the two seeds are in different groups
		for (int g = 0; g < 2; g++) {
			int s = 0;
			for (Object c : draw.groupDraws.get(g).getMeGroupCombineDtos()) {
				// Summing each group's isSeed flags gives 1 per group, so the two seeds were drawn
				// into different groups.
				s += ((com.example.ydsport.bean.MeGroupCombineDto) c).getIsSeed();
			}
			assertEquals(1, s);
		}
		Tap.on(draw.findViewById(R.id.ll_update_players));
		// Confirming the draw finishes the draw screen and starts the grouping-done screen.
		MeStub.waitFor(draw::isFinishing);
		MeMatchGroupingSuccessAct done = MeMatchCreateTest.next(draw, MeMatchGroupingSuccessAct.class);
		Tap.on(done.findViewById(R.id.bt_get_conterpart));
		MeMyActionScoreActivity tree = MeMatchCreateTest.next(done, MeMyActionScoreActivity.class);
		MeStub.waitFor(() -> tree.scoreList.size() == 2);
		// Two groups of two give one group-phase schedule each.
		assertEquals(1, tree.scoreList.get(0).getListScheduleDto().size());

		// The same submit button leads to choosing the next players here and, once phaseStep is 2,
		// to the knock-out swap.
		tree.submitButton.performClick();
		MeMatchChooseNextPlayersAct next = MeMatchCreateTest.next(tree, MeMatchChooseNextPlayersAct.class);
		MeStub.waitFor(() -> next.groups != null && next.groups.size() == 2);
		ListView groups = next.findViewById(R.id.pull_list);
		for (int g = 0; g < 2; g++) {
			GridView cells = next.adapter.getView(g, null, groups).findViewById(R.id.grid_view);
			// Cells 0 and 1 of each group's grid are picked, so 2 groups times 2 players gives 4
			// selected combines.
			cells.performItemClick(null, 0, 0);
			cells.performItemClick(null, 1, 0);
		}
		MeStub.waitFor(() -> next.selectedCombines.size() == 4);
		Tap.on(next.findViewById(R.id.ll_update_players));
		MeStub.waitFor(next::isFinishing);
		// Saving the next players moves the shared phaseStep to 2, which sends the next submit to
		// the swap screen.
		assertEquals(2, com.example.ydsport.utils.Application_ttd.getInstance().phaseStep);

		tree.submitButton.performClick();
		MeMatchKnockoutChangePlayersAct swap = MeMatchCreateTest.next(tree, MeMatchKnockoutChangePlayersAct.class);
		MeStub.waitFor(() -> swap.schedules != null && swap.schedules.size() == 2);
		// Each schedule's home enrolment is saved before the swap to compare with round 1
		// afterwards.
		int home0 = swap.schedules.get(0).getHomeEnrollId(), home1 = swap.schedules.get(1).getHomeEnrollId();
		ListView rows = swap.findViewById(R.id.pull_list);
		((ViewGroup) swap.adapter.getView(0, null, rows)).getChildAt(0).performClick();
		((ViewGroup) swap.adapter.getView(1, null, rows)).getChildAt(0).performClick();
		// Clicking the first child of both rows marks their home players; idling the main looper
		// runs any work the clicks posted before the swap is saved.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		Tap.on(swap.findViewById(R.id.ll_update_players));
		MeStub.waitFor(swap::isFinishing);

		// The seeds screen's eventItemId names the item in the server query.
		String itemId = seeds.eventItemId;
		JSONArray round1 = MeStub.get("/Match/MatchLite.ashx?m=11&phase_step=2&round_num=1&event_item_id=" + itemId + "&token="
				+ com.example.ydsport.utils.DeviceUtils.getToken(context)).getJSONArray("Data").getJSONObject(0).getJSONArray("Schedules");
		JSONObject first = round1.getJSONObject(0), second = round1.getJSONObject(1);
		// The first schedule now has the second's former home player and the other way round.
		assertEquals(home1, first.getInt("HomeEnrollId"));
		assertEquals(home0, second.getInt("HomeEnrollId"));
		assertTrue(seedIds.length() > 0);
	}
}
