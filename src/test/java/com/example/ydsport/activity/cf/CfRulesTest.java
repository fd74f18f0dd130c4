/*
 * Covers the rules that the feed screens enforce: empty posts are refused, visibility codes map to
 * labels, friends-only posts reach only friends, recycled rows reset their photo grid, the image
 * picker limit, and the time format and required fields of the result form. Each test sets up its
 * own user or shared state and drives the screens directly.
 */
package com.example.ydsport.activity.cf;

import static com.example.ydsport.activity.cf.CfStub.next;
import static com.example.ydsport.activity.cf.CfStub.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.bean.CfMainDto;
import com.example.ydsport.bean.ImageItem;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The rules the feed jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class CfRulesTest {

	@Test
	public void emptyTextIsRefusedAndVisibilityCodesMapToLabels() throws Exception {
		CfStub.login("13980000041");
		// Sending with no text shows a toast and leaves the screen open, so nothing is published.
		CFPublishedActivity pub = Robolectric.buildActivity(CFPublishedActivity.class).setup().get();
		pub.findViewById(R.id.ll_send).performClick();
		assertEquals("说点什么吧", ShadowToast.getTextOfLatestToast());
		assertFalse(pub.isFinishing());

		// The ids, labels and expected codes line up by index: secret is 0, friends only is 1 and
		// anyone is 2.
		int[] ids = { R.id.tv_power_secret, R.id.tv_power_friend, R.id.tv_power_all };
		String[] labels = { "保密", "仅好友", "任何人" };
		for (int i = 0; i < 3; i++) {
			pub.findViewById(R.id.ll_power).performClick();
			Intent pick = next(pub, CFPowerActivity.class);
			CFPowerActivity power = Robolectric.buildActivity(CFPowerActivity.class, pick).setup().get();
			power.findViewById(ids[i]).performClick();
			// The result intent is null here, so the chosen visibility reaches the publish screen
			// only through the result code.
			shadowOf(pub).receiveResult(pick, shadowOf(power).getResultCode(), null);
			assertEquals(i, pub.visibility);
			assertEquals(labels[i], ((TextView) pub.findViewById(R.id.all)).getText().toString());
		}
	}

	@Test
	public void friendsOnlyPostsReachFriendsNotStrangers() throws Exception {
		// Both authors post with visibility 1, friends only. The only difference between them is
		// the friendship set up below.
		JSONObject friend = CfStub.register("13980000061");
		CfStub.post(friend.getString("Token"), "friend61", 1);
		CfStub.post(CfStub.register("13980000062").getString("Token"), "stranger62", 1);
		CfStub.login("13980000063");
		// The logged-in user sends a friend request, and the friend's own token accepts it, so the
		// two become friends before the feed loads.
		CfStub.get("/User/UserHandle.ashx?m=4&token=" + DeviceUtils.getToken(Application_ttd.getInstance())
				+ "&user_id=" + friend.getJSONObject("User").getString("Id"));
		CfStub.get("/User/UserHandle.ashx?m=31&token=" + friend.getString("Token") + "&user_id=" + Application_ttd.getInstance().userId);   // accepted
		CFMainActivity main = Robolectric.buildActivity(CFMainActivity.class).setup().get();
		// Only waits for a non-empty feed, so the later asserts depend on friend61 having arrived
		// by then.
		waitFor(() -> !main.mainList.isEmpty());
		List<String> seen = new ArrayList<String>();
		for (CfMainDto post : main.mainList) {
			seen.add(post.getDescription());
		}
		assertTrue(seen.contains("friend61"));
		assertFalse(seen.contains("stranger62"));
	}

	/** One photo draws 320px high; a recycled row with two photos wraps its grid again. */
	@Test
	public void recycledRowWrapsItsPhotoGrid() throws Exception {
		CfStub.login("13980000071");
		String token = DeviceUtils.getToken(Application_ttd.getInstance());
		CfStub.get("/SportResult/sportresult.ashx?m=3&token=" + token + "&Content=two&Imgs=http://img.example/a.jpg|http://img.example/b.jpg");
		// Posted last, "one" is newest and becomes row 0. The single-photo grid gets a fixed 320
		// height.
		CfStub.get("/SportResult/sportresult.ashx?m=3&token=" + token + "&Content=one&Imgs=http://img.example/c.jpg");
		CFMainActivity main = Robolectric.buildActivity(CFMainActivity.class).setup().get();
		waitFor(() -> main.mainList.size() == 2);
		View row = main.listAdapter.getView(0, null, main.listView);
		assertEquals(320, row.findViewById(R.id.gridView).getLayoutParams().height);
		// Reusing row 0's view for the two-photo row must put the height back to WRAP_CONTENT, or
		// the fixed 320 would stay on the recycled row.
		main.listAdapter.getView(1, row, main.listView);
		assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, row.findViewById(R.id.gridView).getLayoutParams().height);
	}

	@Test
	public void nineImagesAtMost() throws Exception {
		// Seven bitmaps are already selected. Of three album clicks, two reach the limit of nine
		// and the third is refused with a toast.
		for (int i = 0; i < 7; i++) {
			CFSharedState.selectedItems.add(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
		}
		ArrayList<ImageItem> album = new ArrayList<ImageItem>();
		for (int i = 0; i < 3; i++) {
			ImageItem item = new ImageItem();
			item.imagePath = "/sdcard/a" + i + ".jpg";
			album.add(item);
		}
		CFImageGridActivity grid = Robolectric.buildActivity(CFImageGridActivity.class,
				new Intent().putExtra("imagelist", album)).setup().get();
		GridView cells = (GridView) grid.findViewById(R.id.gridview);
		for (int i = 0; i < 3; i++) {
			cells.getAdapter().getView(i, null, cells).findViewById(R.id.image).performClick();
		}
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		// Cleared before the asserts so that the shared static selection is empty for later tests
		// even if an assert fails.
		CFSharedState.selectedItems.clear();
		assertEquals("最多选择9张图片", ShadowToast.getTextOfLatestToast());
		// Only two of the three clicked cells are kept, the ones that brought the total to nine.
		assertEquals(2, grid.imageAdapter.selectedPaths.size());
	}

	@Test
	public void resultTimeFormatAndRequiredFields() throws Exception {
		CfStub.login("13980000051");
		CFChooseMySportAct form = Robolectric.buildActivity(CFChooseMySportAct.class,
				new Intent().putExtra("SpName", "跑步").putExtra("code", "RUN")).setup().get();
		ViewGroup rows = (ViewGroup) form.findViewById(R.id.ll_pub);
		// The form builds its three input rows after loading, so the test waits for them before
		// saving.
		waitFor(() -> rows.getChildCount() == 3);
		form.findViewById(R.id.ll_save).performClick();
		assertEquals("请输入您的成绩", ShadowToast.getTextOfLatestToast());

		TextView time = (TextView) rows.getChildAt(1).findViewById(R.id.tv_pub_time);
		int[][] hms = { { 0, 0, 0 }, { 0, 0, 45 }, { 0, 7, 5 }, { 1, 2, 5 } };
		String[] shown = { "", "45秒", "7分5秒", "1小时2分5秒" };
		// Seconds are hours × 3600 + minutes × 60 + seconds. For example, 1 h 2 min 5 s is 3600 +
		// 120 + 5 = 3725, and 7 min 5 s is 425.
		String[] seconds = { "", "45", "425", "3725" };
		for (int i = 0; i < hms.length; i++) {
			form.selectedA = hms[i][0];
			form.selectedB = hms[i][1];
			form.selectedC = hms[i][2];
			// picText is reset each pass so that an all-zero time, which sets nothing, is not
			// masked by the previous value.
			form.picText = "";
			rows.getChildAt(1).findViewById(R.id.rl_sport_time).performClick();
			List<View> buttons = new ArrayList<View>();
			CfShareTest.collect(form.progressDialog.getWindow().getDecorView(), Button.class, buttons);
			// Button index 1 in the time dialog is the one that confirms the picked time.
			buttons.get(1).performClick();
			assertEquals(shown[i], form.quotaText);
			assertEquals(seconds[i], form.picText);
			// All zeros yield empty text and a toast, not a zero result.
			if (i == 0) {
				assertEquals("亲至少坚持一秒钟吧。。。", ShadowToast.getTextOfLatestToast());
			}
		}
		// a typed venue wins over the one picked in the list
		((EditText) rows.getChildAt(2).findViewById(R.id.et_pub)).setText("体育馆");
		form.findViewById(R.id.ll_save).performClick();
		Intent publish = next(form, CFPublishedActivity.class);
		// The last loop pass, 1 h 2 min 5 s, is what gets published as the result.
		assertEquals("3725", publish.getStringExtra("Result"));
		assertEquals("体育馆", publish.getStringExtra("StadiumName"));
	}
}
