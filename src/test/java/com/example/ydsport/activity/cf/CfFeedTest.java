/*
 * Runs the main feed tasks end to end against the stub server. The first test fills the feed,
 * pages it, praises and comments on a post, opens the author's posts and a photo, then deletes a
 * post. The second test publishes text with two album photos through the publish screen. Screens
 * are started from the intents the previous screen queued, and results are fed back by hand.
 */
package com.example.ydsport.activity.cf;

import static com.example.ydsport.activity.cf.CfStub.next;
import static com.example.ydsport.activity.cf.CfStub.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.bean.CfMainDto;
import com.example.ydsport.bean.ImageItem;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.DeviceUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The feed jobs, each through its screens against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class CfFeedTest {

	/**
	 * Reads the token that the log-in step saved, so posts go out under the logged-in user.
	 */
	private static String token() {
		return DeviceUtils.getToken(Application_ttd.getInstance());
	}

	/**
	 * Builds a row fresh from the adapter with no recycled view, so each call reflects the current
	 * list contents.
	 */
	private static View row(CFMainActivity main, int position) {
		return main.listAdapter.getView(position, null, main.listView);
	}

	/** Taps the praise button of a row and picks item n of the menu it pops up (0 praise, 1 comment). */
	private static void popupItem(CFMainActivity main, int position, int n) {
		// The praise button opens a popup, and its content view's children are the menu items,
		// picked by index.
		row(main, position).findViewById(R.id.iv_cf_prise).performClick();
		PopupWindow popup = shadowOf(main.getApplication()).getLatestPopupWindow();
		((ViewGroup) popup.getContentView()).getChildAt(n).performClick();
	}

	@Test
	public void feedPagesPraiseCommentDeleteAndPeople() throws Exception {
		// A stranger's post is made before the log-in, so it is the oldest and sits behind the
		// user's own posts.
		CfStub.post(CfStub.register("13980000002").getString("Token"), "stranger", 2);
		CfStub.login("13980000001");
		// Ten posts, mine0 to mine9, plus the pics post below make eleven, one more than the first
		// page shows.
		for (int i = 0; i < 10; i++) {
			CfStub.post(token(), "mine" + i, 2);
		}
		CfStub.get("/SportResult/sportresult.ashx?m=3&token=" + token() + "&Content=pics&Imgs=http://img.example/a.jpg|http://img.example/b.jpg");

		CFMainActivity main = Robolectric.buildActivity(CFMainActivity.class).setup().get();
		// waitFor only polls for up to about 10 s and never fails on its own, so the asserts that
		// follow do the checking.
		waitFor(() -> main.mainList.size() == 10);
		assertEquals("pics", main.mainList.get(0).getDescription());
		// With eleven posts, the first page of ten leaves the more link visible, and clicking it
		// brings mine0 in as entry 10.
		assertEquals(View.VISIBLE, main.moreText.getVisibility());
		main.moreText.performClick();
		waitFor(() -> main.mainList.size() == 11);
		assertEquals("mine0", main.mainList.get(10).getDescription());

		// praise, then comment through the comment box
		popupItem(main, 0, 0);
		// Praise goes straight to the server from the popup, with no screen in between, so the
		// test only waits for one praise on the top post.
		waitFor(() -> main.mainList.get(0).getCfSNSDataDto().getCfPriseDto().size() == 1);
		popupItem(main, 0, 1);
		Intent box = next(main, CFWindowActivity.class);
		CFWindowActivity window = Robolectric.buildActivity(CFWindowActivity.class, box).setup().get();
		((EditText) window.findViewById(R.id.et_cf_con)).setText("好样的");
		window.findViewById(R.id.tv_cf_send).performClick();
		// Robolectric does not route the comment window's result back on its own, so the result
		// code and intent are handed to main here as onActivityResult would receive them.
		shadowOf(main).receiveResult(box, shadowOf(window).getResultCode(), shadowOf(window).getResultIntent());
		waitFor(() -> main.mainList.get(0).getCfSNSDataDto().getCfCommentDto().size() == 1);
		assertEquals("好样的", main.mainList.get(0).getCfSNSDataDto().getCfCommentDto().get(0).getName());
		// The praise count is still 1 after the comment, so adding a comment leaves the earlier
		// praise in place.
		assertEquals(1, main.mainList.get(0).getCfSNSDataDto().getCfPriseDto().size());

		// the author's posts, then the photos of a post
		row(main, 0).findViewById(R.id.iv_cf_image).performClick();
		CFPersonAllActivity person = Robolectric.buildActivity(CFPersonAllActivity.class, next(main, CFPersonAllActivity.class)).setup().get();
		waitFor(() -> person.msgList.size() > 0);
		assertEquals("pics", person.msgList.get(0).getCfLstMsgItemDto().get(0).getContent());
		GridView photos = (GridView) row(main, 0).findViewById(R.id.gridView);
		// Tapping photo index 1 of the two-photo pics post should open the viewer on the second of
		// two, hence "2/2".
		photos.getAdapter().getView(1, null, photos).findViewById(R.id.iv_cf_tu).performClick();
		CFPhotoActivity photo = Robolectric.buildActivity(CFPhotoActivity.class, next(main, CFPhotoActivity.class)).setup().get();
		assertEquals("2/2", photo.indexText.getText().toString());

		// delete the own post from its menu
		main.listView.getOnItemLongClickListener().onItemLongClick(main.listView, row(main, 0), main.listView.getHeaderViewsCount(), 0);
		AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
		shadowOf(menu).clickOnItem(2);
		// The delete succeeded when the top entry has changed to mine8 and the list is back to
		// ten.
		waitFor(() -> "mine8".equals(main.mainList.get(0).getDescription()));
		assertEquals(10, main.mainList.size());
	}

	/**
	 * Publishes text plus two photos chosen on the album grid, and expects the post to appear at
	 * the top of the feed with server image URLs.
	 */
	@Test
	public void publishTextAndImagesThroughTheService() throws Exception {
		CfStub.login("13980000011");
		CFMainActivity main = Robolectric.buildActivity(CFMainActivity.class).setup().get();
		main.findViewById(R.id.ll_cf_publish).performClick();
		CFPublishedActivity pub = Robolectric.buildActivity(CFPublishedActivity.class, next(main, CFPublishedActivity.class)).setup().get();

		// two photos picked from an album folder
		File dir = pub.getCacheDir();
		// Real 8×8 JPEG files are written, because publishing reads the picked paths from disk.
		ArrayList<ImageItem> album = new ArrayList<ImageItem>();
		for (int i = 0; i < 2; i++) {
			File f = new File(dir, "p" + i + ".jpg");
			try (FileOutputStream out = new FileOutputStream(f)) {
				Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
			}
			ImageItem item = new ImageItem();
			item.imagePath = f.getAbsolutePath();
			album.add(item);
		}
		CFImageGridActivity grid = Robolectric.buildActivity(CFImageGridActivity.class,
				new Intent().putExtra("imagelist", album)).setup().get();
		GridView cells = (GridView) grid.findViewById(R.id.gridview);
		for (int i = 0; i < 2; i++) {
			cells.getAdapter().getView(i, null, cells).findViewById(R.id.image).performClick();
		}
		// The confirm button copies the two picked cells into the shared selection that the
		// publish screen reads.
		grid.findViewById(R.id.bt).performClick();
		assertEquals(2, CFSharedState.selectedImagePaths.size());

		((EditText) pub.findViewById(R.id.et_comment)).setText("晨跑打卡");
		pub.findViewById(R.id.ll_send).performClick();
		// Send finishes the publish screen right away, and the upload carries on in the
		// background.
		assertTrue(pub.isFinishing());
		// Waits until the top entry has status 0 and an id not starting with a minus sign, the
		// form the test treats as the server's stored post.
		waitFor(() -> !main.mainList.isEmpty() && main.mainList.get(0).getStatus() == 0
				&& !main.mainList.get(0).getId().startsWith("-"));
		CfMainDto top = main.mainList.get(0);
		assertEquals("晨跑打卡", top.getDescription());
		assertEquals(2, top.getImgs().length);
		// The image entries must be server URLs rather than the local cache paths that were
		// picked.
		assertTrue(top.getImgs()[0].startsWith("http://img."));
	}
}
