/*
 * Checks the friend features of the nearby screens with users made through NearbyStub. The cases
 * are finding and adding a nearby user, filtering and searching friends, a friend request received
 * while away, and sync with nothing to add. Each test signs up its own phone numbers and sets up
 * the server side through direct HTTP calls with the other user's token. It then logs the app user
 * in through the log-in screen and drives the activities, polling with NearbyStub.waitFor until
 * worker-thread replies show. close() drops the app's chat socket after every test.
 */
package com.example.ydsport.activity.nearby;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.activity.me.MeMyAllMessageActivity;
import com.example.ydsport.bean.NbLstMsgDto;
import com.example.ydsport.utils.Application_ttd;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NearbyFriendsTest {

	/** Jobs 4 and 5: a user nearby is listed, opened and added; then found among the friends, by type and by search. */
	@After
	public void close() {
		NearbyStub.closeSocket();
	}

	@Test
	public void nearbyUserIsAddedAndListedAmongFriends() throws Exception {
		JSONObject other = NearbyStub.user("13770000012");
		// The other user reports a position (m=23) with its own token. The app user is placed 0.01
		// degrees away from it.
		NearbyStub.get("/User/UserHandle.ashx?m=23&index=0&longitude=116.40&latitude=39.90&token=" + other.getString("Token"));
		NearbyStub.user("13770000011");
		NearbyStub.login("13770000011");
		// Set on the shared application after log-in, so the nearby screen built next uses these
		// coordinates.
		Application_ttd.getInstance().longitude = "116.41";
		Application_ttd.getInstance().latitude = "39.91";

		NearbyMainActivity nearby = Robolectric.buildActivity(NearbyMainActivity.class).setup().get();
		NearbyStub.waitFor(() -> nearby.adapter.getCount() > 0);
		// The row is searched by name rather than taken as 0. The loop ends with an index error if
		// the user is not listed.
		int at = 0;   // other tests' users may stand nearby too
		while (!"N13770000012".equals(nearby.friends.get(at).getName()))
			at++;
		View row = nearby.adapter.getView(at, null, nearby.listView);
		// Item click positions count header views, so the header count is added to the data index.
		nearby.listView.performItemClick(row, nearby.listView.getHeaderViewsCount() + at, 0);
		Intent open = shadowOf(nearby).getNextStartedActivity();
		assertEquals(NearbyDetailAct.class.getName(), open.getComponent().getClassName());

		NearbyDetailAct detail = Robolectric.buildActivity(NearbyDetailAct.class, open).setup().get();
		assertEquals("N13770000012", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
		detail.findViewById(R.id.addfriend).performClick();
		NearbyStub.waitFor(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
		// The other user accepts with m=31 and the app user's id, so the two are friends before
		// the friend list loads.
		NearbyStub.get("/User/UserHandle.ashx?m=31&user_id=" + Application_ttd.getInstance().userId + "&token=" + other.getString("Token"));   // accepted

		NearByMyFriend friends = Robolectric.buildActivity(NearByMyFriend.class).setup().get();
		// phoneFriendList holds whichever filter is shown. It starts with the accepted friend
		// alone.
		NearbyStub.waitFor(() -> friends.phoneFriendList.size() == 1);
		assertEquals("N13770000012", friends.phoneFriendList.get(0).getName());
		// Each filter tap reloads the list, so every switch is followed by a poll.
		friends.findViewById(R.id.ll_ds).performClick();   // 对手: none
		NearbyStub.waitFor(() -> friends.phoneFriendList.isEmpty());
		assertEquals(0, friends.phoneFriendList.size());
		friends.findViewById(R.id.ll_hy).performClick();   // 好友, then search by name
		((TextView) friends.findViewById(R.id.et_call_input)).setText("0012");
		friends.findViewById(R.id.ib_call_search).performClick();
		NearbyStub.waitFor(() -> friends.phoneFriendList.size() == 1);
		assertEquals("N13770000012", friends.phoneFriendList.get(0).getName());

		// The title opens the grouped view. Four groups load, and the first, 好友, holds the friend.
		friends.findViewById(R.id.commonListTitle).performClick();   // all friends, grouped by type
		Intent grouped = shadowOf(friends).getNextStartedActivity();
		NearByMyRealFriend groups = Robolectric.buildActivity(NearByMyRealFriend.class, grouped).setup().get();
		NearbyStub.waitFor(() -> groups.groupAdapter.getGroupCount() == 4);
		assertEquals("好友", groups.nearbyGroups.get(0).getGroupName());
		NbLstMsgDto friend = groups.nearbyGroups.get(0).getListNbLstMsgDto().get(0);
		assertEquals("N13770000012", friend.getName());
	}

	/** Job 7: a friend request sent while the user was away arrives at log-in under 新朋友; 同意 makes the two friends, and the list keeps it. */
	@Test
	public void friendRequestShowsUnderNewFriendsAndIsAccepted() throws Exception {
		JSONObject other = NearbyStub.user("13770000015");
		int me = NearbyStub.user("13770000014").getJSONObject("User").getInt("Id");
		// The request (m=4 with the target user_id) is sent with the other user's token before the
		// app user logs in.
		NearbyStub.get("/User/UserHandle.ashx?m=4&user_id=" + me + "&token=" + other.getString("Token"));
		NearbyStub.login("13770000014");
		// The request is stored under the key me + 1002, e.g. 1046 for id 44, and polled until one
		// message is there.
		NearbyStub.waitFor(() -> Application_ttd.getInstance().getImDao().getMessages(me + 1002, 0).size() == 1);
		Neartalk talk = Robolectric.buildActivity(Neartalk.class).setup().get();
		View row = talk.chatAdapter.getView(0, null, talk.listView);
		assertEquals("新朋友", ((TextView) row.findViewById(R.id.tv_talkname)).getText().toString());
		talk.listView.performItemClick(row, talk.listView.getHeaderViewsCount(), 0);
		Intent open = shadowOf(talk).getNextStartedActivity();
		// Building and destroying the screen once shows that seeing and closing it leaves the
		// request in place. The second build still lists it.
		Robolectric.buildActivity(MeMyAllMessageActivity.class, open).setup().destroy();   // seen, then closed: it stays
		ListView news = Robolectric.buildActivity(MeMyAllMessageActivity.class, open).setup().get().findViewById(R.id.listView);
		// Header views are subtracted, so only request rows are counted.
		assertEquals(1, news.getAdapter().getCount() - news.getHeaderViewsCount());
		View request = news.getAdapter().getView(news.getHeaderViewsCount(), null, news);
		assertEquals("N13770000015请求加你为好友", ((TextView) request.findViewById(R.id.text1)).getText().toString());
		// Accepting shows 已添加好友. The friend list built next must then hold the requester.
		request.findViewById(R.id.btn_yes).performClick();
		NearbyStub.waitFor(() -> "已添加好友".equals(ShadowToast.getTextOfLatestToast()));
		NearByMyFriend friends = Robolectric.buildActivity(NearByMyFriend.class).setup().get();
		NearbyStub.waitFor(() -> friends.phoneFriendList.size() == 1);
		assertEquals("N13770000015", friends.phoneFriendList.get(0).getName());
	}

	/** Sync with no match entries adds nobody and says so. */
	@Test
	public void syncWithoutMatchesAddsNobody() throws Exception {
		NearbyStub.user("13770000013");
		NearbyStub.login("13770000013");
		NearByMyFriend friends = Robolectric.buildActivity(NearByMyFriend.class).setup().get();
		// The sync control is on the first of pageViews. With no match entries the toast must
		// report 0 added.
		friends.pageViews.get(0).findViewById(R.id.linear_tongbu).performClick();
		// The sync answer arrives from a worker thread, so the test polls until any toast appears.
		NearbyStub.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("同步完成 同步0位到好友列表", ShadowToast.getTextOfLatestToast());
	}
}
