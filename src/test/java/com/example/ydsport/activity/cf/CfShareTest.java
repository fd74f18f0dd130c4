/*
 * Follows the result and sharing paths through their screens. A sport result is entered with the
 * time picker and published with a photo, then checked in the server's feed. A post is forwarded,
 * its web page opened and shared through two menu items. A crop is saved to a file. Two helpers
 * write real JPEG files and gather views of a given type from a dialog's view tree.
 */
package com.example.ydsport.activity.cf;

import static com.example.ydsport.activity.cf.CfStub.next;
import static com.example.ydsport.activity.cf.CfStub.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.DeviceUtils;
import com.example.ydsport.wxapi.WXEntryActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Sport results, forwarding, the web page, sharing and cropping, through their screens. */
@RunWith(RobolectricTestRunner.class)
public class CfShareTest {

	/**
	 * Writes a 64×64 JPEG into the activity's cache directory and returns its path, for code that
	 * reads images from disk.
	 */
	static String jpeg(Activity a, String name) throws Exception {
		File f = new File(a.getCacheDir(), name);
		try (FileOutputStream out = new FileOutputStream(f)) {
			Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
		}
		return f.getAbsolutePath();
	}

	/**
	 * Walks the view tree depth first, adding every view of type c, so indexes follow layout
	 * order.
	 */
	static void collect(View v, Class<?> c, List<View> out) {
		if (c.isInstance(v)) {
			out.add(v);
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				collect(((ViewGroup) v).getChildAt(i), c, out);
			}
		}
	}

	/**
	 * Chooses the first of the user's two sports, enters a time and venue, and publishes with one
	 * photo.
	 */
	@Test
	public void sportResultIsPublishedWithTimeAndVenue() throws Exception {
		CfStub.login("13980000021");
		CFPublishedActivity pub = Robolectric.buildActivity(CFPublishedActivity.class).setup().get();
		pub.findViewById(R.id.ll_my_sport).performClick();
		CFMySport mine = Robolectric.buildActivity(CFMySport.class, next(pub, CFMySport.class)).setup().get();
		waitFor(() -> mine.sports.size() == 2);
		ListView sports = (ListView) mine.findViewById(R.id.lv_my_sport);
		sports.performItemClick(null, 0, 0);
		CFChooseMySportAct form = Robolectric.buildActivity(CFChooseMySportAct.class, next(mine, CFChooseMySportAct.class)).setup().get();
		ViewGroup rows = (ViewGroup) form.findViewById(R.id.ll_pub);
		waitFor(() -> rows.getChildCount() == 3);

		// 用时 25 min 30 s from the time picker, the venue typed
		rows.getChildAt(1).findViewById(R.id.rl_sport_time).performClick();
		List<View> pickers = new ArrayList<View>();
		// Picker index 1 holds minutes and index 2 holds seconds, so 25 and 30 give 25 × 60 + 30 =
		// 1530 seconds.
		collect(form.progressDialog.getWindow().getDecorView(), NumberPicker.class, pickers);
		((NumberPicker) pickers.get(1)).setValue(25);
		((NumberPicker) pickers.get(2)).setValue(30);
		List<View> buttons = new ArrayList<View>();
		collect(form.progressDialog.getWindow().getDecorView(), Button.class, buttons);
		// Button index 1 confirms the picked time.
		buttons.get(1).performClick();
		assertEquals("25分30秒", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_pub_time)).getText().toString());
		((EditText) rows.getChildAt(2).findViewById(R.id.et_pub)).setText("江边步道");
		form.findViewById(R.id.ll_save).performClick();
		Intent back = next(form, CFPublishedActivity.class);
		assertEquals("1530", back.getStringExtra("Result"));

		CFPublishedActivity send = Robolectric.buildActivity(CFPublishedActivity.class, back).setup().get();
		// The photo is placed in the shared selection that the publish screen uploads from.
		CFSharedState.selectedImagePaths.add(jpeg(send, "run.jpg"));
		((EditText) send.findViewById(R.id.et_comment)).setText("五公里");
		send.findViewById(R.id.ll_send).performClick();
		String token = DeviceUtils.getToken(Application_ttd.getInstance());
		JSONObject[] feed = new JSONObject[1];
		// Polls the server's own feed until it answers RtCode "0", the code the test treats as
		// having posts to return.
		waitFor(() -> {
			try {
				feed[0] = CfStub.get("/SportResult/sportresult.ashx?m=0&startindex=0&token=" + token);
				return "0".equals(feed[0].getString("RtCode"));
			} catch (Exception e) {
				return false;
			}
		});
		JSONObject post = feed[0].getJSONArray("Data").getJSONObject(0);
		// TypeId 99 and the score text show that the post was saved as a sport result carrying
		// 1530 seconds.
		assertEquals(99, post.getInt("TypeId"));
		assertEquals("成绩：1530", post.getString("ScoreDescription"));
		assertEquals(1, post.getJSONArray("Imgs").length());
	}

	@Test
	public void forwardOpenThePageAndShareIt() throws Exception {
		CfStub.login("13980000031");
		CfStub.post(DeviceUtils.getToken(Application_ttd.getInstance()), "原文", 2);
		CFMainActivity main = Robolectric.buildActivity(CFMainActivity.class).setup().get();
		waitFor(() -> main.mainList.size() == 1);
		View row = main.listAdapter.getView(0, null, main.listView);
		main.listView.getOnItemLongClickListener().onItemLongClick(main.listView, row, main.listView.getHeaderViewsCount(), 0);
		// Item 0 of the long-click menu on the post is forward.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		CFMRebroadcastActivity forward = Robolectric.buildActivity(CFMRebroadcastActivity.class,
				next(main, CFMRebroadcastActivity.class)).setup().get();
		((EditText) forward.findViewById(R.id.et_cf_rebro)).setText("转给大家 & 看看");
		forward.findViewById(R.id.sure).performClick();
		waitFor(() -> forward.isFinishing() && main.mainList.size() == 2);
		assertEquals("转给大家 & 看看", main.mainList.get(0).getCflstForwardContentDto().get(0).getContent());

		// the post's web page, shared to QQ
		main.listAdapter.getView(0, null, main.listView).findViewById(R.id.tv_cf_detailed).performClick();
		CfWebViewActivity page = Robolectric.buildActivity(CfWebViewActivity.class, next(main, CfWebViewActivity.class)).setup().get();
		WebView web = (WebView) page.findViewById(R.id.web);
		// The page must load exactly the post's own URL.
		assertEquals(main.mainList.get(0).getUrl(), shadowOf(web).getLastLoadedUrl());
		page.findViewById(R.id.ll_share).performClick();
		// Share item 2 reports success directly with a toast.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
		waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("分享成功", ShadowToast.getTextOfLatestToast());

		// and to WeChat: its answer comes back through WXEntryActivity
		ShadowToast.reset();
		page.findViewById(R.id.ll_share).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		// For item 0, success is shown only once WXEntryActivity, which the page starts, is set
		// up.
		Robolectric.buildActivity(WXEntryActivity.class, next(page, WXEntryActivity.class)).setup();
		assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void cropSavesTheClippedPhoto() throws Exception {
		// A bare activity is built only to supply a cache directory for the source JPEG.
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		Intent in = new Intent().putExtra("imgPath", jpeg(host, "big.jpg")).putExtra("fileName", "logo.jpg");
		// visible() attaches and lays out the window before saving, so the crop view has a size.
		CropImgAct crop = Robolectric.buildActivity(CropImgAct.class, in).setup().visible().get();
		crop.findViewById(R.id.ll_save).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
		String path = shadowOf(crop).getResultIntent().getStringExtra("fileName");
		// The saved file must sit under the app's ydsport folder with the requested name and must
		// not be empty.
		assertTrue(path.endsWith("ydsport/logo.jpg") && new File(path).length() > 0);
	}
}
