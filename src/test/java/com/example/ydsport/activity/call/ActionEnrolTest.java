/*
 * Robolectric tests for entering an event. They cover single, pair and team entries for the
 * real-name event, and single and pair entries for the anonymous one. Each test logs in, reaches
 * `ActionCanActivity`, taps confirm and builds whichever form screen that tap started. Forms
 * started for a result have their result forwarded back to the choice screen by hand with
 * `receiveResult`. Storage is checked by querying the server afterwards: `entries` for event 1001,
 * and MatchLite m=31 for event 1002. The last login decides the current user in `Application_ttd`,
 * so tests log in any helper user first and the entering user last.
 */
package com.example.ydsport.activity.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.example.ydsport.R;
import com.example.ydsport.activity.login.RegistrationAthleteNew2;
import com.example.ydsport.activity.me.MeMyTeamCreateAct;
import com.example.ydsport.utils.Application_ttd;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActionEnrolTest {

	/**
	 * Fetches the entries of event 1001 for the token's user as raw text and parses them. Parsing
	 * throws JSONException if the reply is not a JSON array. `ActionPayTest` also uses this
	 * method.
	 */
	static JSONArray entries(String token) throws Exception {
		return new JSONArray(CallStub.raw("/match/Match.ashx?m=15&matchId=1001&token=" + token));
	}

	/**
	 * Confirming on a choice screen whose chosen item is the pair item opens the pair form.
	 * `pairForm` builds that form from the intent the tap started.
	 */
	private static ActionSignupActivity pairForm(ActionCanActivity can) throws Exception {
		can.findViewById(R.id.ll_action_sure).performClick();
		return Robolectric.buildActivity(ActionSignupActivity.class, CallStub.started(can, ActionSignupActivity.class)).setup().get();
	}

	/**
	 * Fills the partner's name and card number, then submits the pair entry.
	 */
	private static void partner(ActionSignupActivity s, String name, String card) {
		((EditText) s.findViewById(R.id.et_call_action_name)).setText(name);
		((EditText) s.findViewById(R.id.et_call_action_usename)).setText(card);
		s.findViewById(R.id.btn_call_allsign).performClick();
	}

	/** Job 5 (single and pair): each entry is stored on the server and shows in the user's sign-ups. */
	@Test
	public void singleAndPairEntriesAreStored() throws Exception {
		CallStub.login(Application_ttd.getInstance(), "13600000302", true);
		String token = CallStub.login(Application_ttd.getInstance(), "13600000301", true);
		ActionCanActivity can = ActionDetailTest.choose(0);
		can.findViewById(R.id.ll_action_sure).performClick();
		// The single form is started for a result. The recorded intent `r.intent` is reused below
		// to deliver that result back.
		ShadowActivity.IntentForResult r = shadowOf(can).getNextStartedActivityForResult();
		assertEquals(ActionSingleActivity.class.getName(), r.intent.getComponent().getClassName());
		ActionSingleActivity single = Robolectric.buildActivity(ActionSingleActivity.class, r.intent).setup().get();
		// The phone field starts filled with the logged-in user's number.
		assertEquals("13600000301", ((EditText) single.findViewById(R.id.phone)).getText().toString());
		((EditText) single.findViewById(R.id.team)).setText("独 行侠");
		single.findViewById(R.id.tv_call_mySign1).performClick();
		assertEquals(300, shadowOf(single).getResultCode());
		// Activities built separately do not pass results to each other, so the form's result code
		// 300 and its intent are handed to the choice screen by hand.
		shadowOf(can).receiveResult(r.intent, 300, shadowOf(single).getResultIntent());
		CallStub.waitFor(can::isFinishing);
		assertEquals("13600000301", can.phone);
		assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
		// The team name was typed as "独 行侠", with a space, but it is stored without the space.
		assertEquals("独行侠", entries(token).getJSONObject(0).getString("PCName"));

		ActionSignupActivity pair = pairForm(ActionDetailTest.choose(1));
		partner(pair, "A13600000302", "110101199001000302");
		CallStub.waitFor(pair::isFinishing);
		JSONArray list = entries(token);
		// The single entry stays first and the pair entry is second, so the list now has exactly
		// two entries.
		assertEquals(2, list.length());
		assertEquals("男子双打", list.getJSONObject(1).getString("MGEName"));
	}

	/** Job 5 (team): a team made on the way (its name is required), a member added, the team entry stored. */
	@Test
	public void teamEntryWithANewTeam() throws Exception {
		String token = CallStub.login(Application_ttd.getInstance(), "13600000303", true);
		ActionCanActivity can = ActionDetailTest.choose(2);
		can.findViewById(R.id.ll_action_sure).performClick();
		Intent ci = CallStub.started(can, ActionChoseTeamActivity.class);
		ActionChoseTeamActivity chose = Robolectric.buildActivity(ActionChoseTeamActivity.class, ci).setup().get();
		// Offering to register a team is the prompt shown while the user has no team. Tapping its
		// button opens team creation.
		CallStub.waitFor(() -> CallStub.hasDialog("现在注册"));
		CallStub.click("现在注册");
		MeMyTeamCreateAct create = Robolectric.buildActivity(MeMyTeamCreateAct.class, CallStub.started(chose, MeMyTeamCreateAct.class)).setup().get();
		create.findViewById(R.id.bt_qd).performClick();
		// Submitting with an empty name only shows this toast. The team is created on the second
		// submit, after the name is typed.
		assertEquals("请输入代表队名字", ShadowToast.getTextOfLatestToast());
		((EditText) create.findViewById(R.id.tv_all_name)).setText("飞羽队");
		create.findViewById(R.id.bt_qd).performClick();
		CallStub.waitFor(() -> chose.teamList.size() == 1);
		String teamId = String.valueOf(chose.teamList.get(0).getTeamId());
		CallStub.get("/Match/Team.ashx?m=4&token=" + token + "&team_id=" + teamId + "&name=B2&card_num=110101199001000399");
		shadowOf(chose.teamListView).performItemClick(0);
		chose.findViewById(R.id.tv_call_mySign).performClick();
		ActionTeamActivity team = Robolectric.buildActivity(ActionTeamActivity.class, CallStub.started(chose, ActionTeamActivity.class)).setup().get();
		CallStub.waitFor(() -> team.teamNameList.size() == 2);
		// Both members' boxes are checked through rows made from the adapter. The wait below
		// checks that `allMemberIds` has collected two comma-separated ids.
		for (int k = 0; k < 2; k++) {
			((CheckBox) team.teamNameAdapter.getView(k, null, team.teamListView).findViewById(R.id.cbCheckBox)).setChecked(true);
		}
		CallStub.waitFor(() -> team.allMemberIds.split(",").length == 2);
		team.findViewById(R.id.tv_call_mySign).performClick();
		CallStub.waitFor(team::isFinishing);
		assertTrue(team.isFinishing());
		assertEquals("飞羽队", entries(token).getJSONObject(0).getString("PCName"));
	}

	/** Job 5 (anonymous event): the single entry goes through MatchLite and is stored. */
	@Test
	public void anonymousSingleEntryIsStored() throws Exception {
		String token = CallStub.login(Application_ttd.getInstance(), "13600000305", false);
		ActionNiMingDisAct d = Robolectric.buildActivity(ActionNiMingDisAct.class, ActionDetailTest.open(1, ActionNiMingDisAct.class)).setup().get();
		CallStub.waitFor(() -> d.actionDataList.size() == 2);
		d.findViewById(R.id.ll_action_sign).performClick();
		ActionCanActivity can = Robolectric.buildActivity(ActionCanActivity.class, CallStub.started(d, ActionCanActivity.class)).setup().get();
		// For the anonymous event, confirming with the default choice starts the single form for a
		// result.
		can.findViewById(R.id.ll_action_sure).performClick();
		ShadowActivity.IntentForResult r = shadowOf(can).getNextStartedActivityForResult();
		ActionUnRealNameSingUpAct single = Robolectric.buildActivity(ActionUnRealNameSingUpAct.class, r.intent).setup().get();
		((EditText) single.findViewById(R.id.team)).setText("路人");
		single.findViewById(R.id.tv_call_mySign1).performClick();
		// This is the same result code 300 the real-name single form uses.
		shadowOf(can).receiveResult(r.intent, 300, shadowOf(single).getResultIntent());
		CallStub.waitFor(can::isFinishing);
		// Entries of the anonymous event 1002 are read from MatchLite m=31, not from `entries`.
		JSONArray list = new JSONArray(CallStub.raw("/Match/MatchLite.ashx?m=31&matchId=1002&token=" + token));
		assertEquals("单打", list.getJSONObject(0).getString("MGEName"));
	}

	/** Job 5 (anonymous pair): the partner is picked from the friend list and the pair is stored through MatchLite m=4. */
	@Test
	public void anonymousPairWithAPickedFriend() throws Exception {
		String friendToken = CallStub.login(Application_ttd.getInstance(), "13600000307", false);
		String friend = Application_ttd.getInstance().userId;
		String token = CallStub.login(Application_ttd.getInstance(), "13600000306", false);
		CallStub.get("/User/UserHandle.ashx?m=4&token=" + token + "&user_id=" + friend);
		CallStub.get("/User/UserHandle.ashx?m=31&token=" + friendToken + "&user_id=" + Application_ttd.getInstance().userId);   // accepted
		ActionNiMingDisAct d = Robolectric.buildActivity(ActionNiMingDisAct.class, ActionDetailTest.open(1, ActionNiMingDisAct.class)).setup().get();
		CallStub.waitFor(() -> d.actionDataList.size() == 2);
		d.findViewById(R.id.ll_action_sign).performClick();
		ActionCanActivity can = Robolectric.buildActivity(ActionCanActivity.class, CallStub.started(d, ActionCanActivity.class)).setup().get();
		// Row 1 of the anonymous event's items is the pair item ("双打" in the final check).
		can.adapter.getView(1, null, (android.view.ViewGroup) can.findViewById(R.id.pullListView1)).findViewById(R.id.iv_ischose).performClick();
		CallStub.waitFor(() -> can.position == 1);
		can.findViewById(R.id.ll_action_sure).performClick();
		ActionUnRealNameSingTowUpAct pair = Robolectric.buildActivity(ActionUnRealNameSingTowUpAct.class,
				CallStub.started(can, ActionUnRealNameSingTowUpAct.class)).setup().get();
		pair.findViewById(R.id.tv_call_mySign1).performClick();
		// Submitting before a partner is chosen only shows this toast.
		assertEquals("请选择搭档", ShadowToast.getTextOfLatestToast());
		pair.findViewById(R.id.tv_partner).performClick();
		ShadowActivity.IntentForResult r = shadowOf(pair).getNextStartedActivityForResult();
		ActionUnRealNameSingUpChooseFriendListAct pick = Robolectric.buildActivity(ActionUnRealNameSingUpChooseFriendListAct.class, r.intent).setup().get();
		// The accepted friend is the only entry in the list.
		CallStub.waitFor(() -> pick.friendList.size() == 1);
		// The click position is offset by the header count, so the first data row is tapped.
		shadowOf(pick.friendListView).performItemClick(pick.friendListView.getHeaderViewsCount());
		shadowOf(pair).receiveResult(r.intent, android.app.Activity.RESULT_OK, shadowOf(pick).getResultIntent());
		// The partner is shown as "T" followed by the friend's number.
		assertEquals("T13600000307", ((android.widget.TextView) pair.findViewById(R.id.tv_partner)).getText().toString());
		((EditText) pair.findViewById(R.id.team)).setText("双人组");
		pair.findViewById(R.id.tv_call_mySign1).performClick();
		CallStub.waitFor(pair::isFinishing);
		org.json.JSONObject e = new JSONArray(CallStub.raw("/Match/MatchLite.ashx?m=31&matchId=1002&token=" + token)).getJSONObject(0);
		assertEquals("双打", e.getString("MGEName"));
		assertEquals("双人组", e.getString("PCName"));
		// Once the pair is stored, the detail screen has opened the entry summary.
		assertTrue(CallStub.started(d, ActionProjectDetailActivity.class) != null);
	}

	/** A partner who is not a registered athlete leads to the athlete form with the partner's name and card. */
	@Test
	public void unknownPartnerOpensTheAthleteForm() throws Exception {
		String token = CallStub.login(Application_ttd.getInstance(), "13600000304", true);
		ActionSignupActivity pair = pairForm(ActionDetailTest.choose(1));
		partner(pair, "没有人", "110101199001009999");
		// An unknown partner opens the athlete form, prefilled with the typed name.
		Intent reg = CallStub.started(pair, RegistrationAthleteNew2.class);
		assertEquals("没有人", reg.getStringExtra("name"));
		// The default of -1 makes a missing "is_reg_self" extra fail this check instead of reading
		// as 0.
		assertEquals(0, reg.getIntExtra("is_reg_self", -1));
		assertTrue(!pair.isFinishing());
		// The form stays open and no entry is stored for this user.
		assertEquals(0, entries(token).length());
	}
}
