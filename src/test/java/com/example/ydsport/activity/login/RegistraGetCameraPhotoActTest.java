/*
 * Robolectric tests of capturing an ID card, then moving on to the athlete forms. Captures go
 * through `RectPhoto`, which the test drives by calling its surface and picture callbacks
 * directly, or through a gallery pick. Each result goes back to the capture screen with
 * `receiveResult`. The capture screen then starts the form with the card number and `is_reg_self`
 * as extras. On the form, a photo arrives through `onActivityResult`, and submitting leads to the
 * athlete list.
 */
package com.example.ydsport.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.example.ydsport.R;
import com.example.ydsport.activity.me.MySportersMessageAct;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.DeviceUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegistraGetCameraPhotoActTest {

	@Test
	public void cardPhotoFromTheCameraLeadsThroughTheAthleteFormToTheAthleteList() throws Exception {
		Stub.register("13800000041", "pw");
		DeviceUtils.saveToken(Application_ttd.getInstance(), Stub.token("13800000041", "pw"));
		RegistraGetCameraPhotoAct a = Robolectric.buildActivity(RegistraGetCameraPhotoAct.class,
				new Intent().putExtra("is_reg_self", 1)).setup().get();
		a.findViewById(R.id.rl_tishi).performClick();
		// The `rl_tishi` tap starts `RectPhoto` for a result. `cam` keeps that request for
		// `receiveResult` below, while the plain started Intent is checked for its class.
		IntentForResult cam = shadowOf(a).getNextStartedActivityForResult();
		assertEquals(RectPhoto.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

		RectPhoto rp = Robolectric.buildActivity(RectPhoto.class, cam.intent).setup().get();
		// `surfaceCreated` is called by hand so the preview starts as it would when the surface
		// appears.
		rp.surfaceCreated(rp.previewSV.getHolder());
		assertTrue(rp.previewStarted);
		// Robolectric's camera hands over an empty picture: the test gives the one a camera would
		ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
		// The bitmap is `screenHeight` wide and `screenWidth` tall, then compressed to JPEG at
		// quality 90. The same bytes later serve as the athlete photo.
		Bitmap.createBitmap(rp.screenHeight, rp.screenWidth, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
		rp.jpegCallback.onPictureTaken(jpeg.toByteArray(), rp.camera);
		assertEquals(Activity.RESULT_OK, shadowOf(rp).getResultCode());

		// The result comes back with no data Intent. The capture screen must then show its bottom
		// layout, set `pictureState` to 1 and hold a photo token.
		shadowOf(a).receiveResult(cam.intent, Activity.RESULT_OK, null);
		// the recognition stand-in reads nothing, so the user types both fields
		Stub.waitFor(() -> a.bottomLayout.getVisibility() == View.VISIBLE && a.pictureState == 1);
		assertTrue(a.photoToken.length() > 0);
		a.findViewById(R.id.bt_qd).performClick();
		// Confirming with an empty name is refused with a toast before any screen starts.
		assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
		a.nameEdit.setText("赵六");
		a.identityCardEdit.setText("110101199001017777");
		a.findViewById(R.id.bt_qd).performClick();
		Stub.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
		Intent form = shadowOf(a).getNextStartedActivity();
		assertEquals(RegistrationAthleteNew.class.getName(), form.getComponent().getClassName());
		assertEquals("110101199001017777", form.getStringExtra("card_num"));
		// The typed card number and `is_reg_self` 1 travel on to `RegistrationAthleteNew` as
		// extras.
		assertEquals(1, form.getIntExtra("is_reg_self", 0));

		// the form: the account's phone needs no code; the athlete photo is cropped, uploaded, then submitted
		RegistrationAthleteNew f = Robolectric.buildActivity(RegistrationAthleteNew.class, form).setup().get();
		// `ifNeedVcodeFlag` turning false means the form loaded the account's phone, so no code is
		// asked.
		Stub.waitFor(() -> !f.ifNeedVcodeFlag);
		assertEquals("13800000041", f.phoneNum.getText().toString());
		File photo = new File(f.getCacheDir(), "athlete.jpg");
		try (FileOutputStream out = new FileOutputStream(photo)) {
			out.write(jpeg.toByteArray());
		}
		// The form takes request code 5003 with a `fileName` extra as the photo to upload;
		// `isSuccess` reaching 1 marks the upload done.
		f.onActivityResult(5003, Activity.RESULT_OK, new Intent().putExtra("fileName", photo.getPath()));
		Stub.waitFor(() -> f.isSuccess == 1);
		f.findViewById(R.id.bt_qd).performClick();
		Stub.waitFor(() -> shadowOf(f).peekNextStartedActivity() != null);
		assertEquals(MySportersMessageAct.class.getName(), shadowOf(f).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void newCaptureTakesTheCardFromTheGalleryToPageTwo() throws Exception {
		RegistraGetCameraPhotoActNew a = Robolectric.buildActivity(RegistraGetCameraPhotoActNew.class,
				new Intent().putExtra("is_reg_self", 1)).setup().get();
		// Confirming before any picture is chosen is refused with a toast.
		a.findViewById(R.id.bt_qd).performClick();
		assertEquals("请选择照片", ShadowToast.getTextOfLatestToast());
		a.findViewById(R.id.rl_photo).performClick();
		// The picker is a dialog; the first child of its content view holds the options as its
		// children.
		ViewGroup sheet = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
		sheet.getChildAt(1).performClick(); // 从相册获取
		IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, shadowOf(a).getNextStartedActivity().getAction());
		File card = new File(a.getCacheDir(), "card.jpg");
		try (FileOutputStream out = new FileOutputStream(card)) {
			Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		// A 60 by 40 JPEG in the cache directory comes back as the picked item's data URI.
		shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(card)));
		assertEquals(View.VISIBLE, a.findViewById(R.id.ll_bottom).getVisibility()); // 下一步 shows with the picture
		long shown = System.currentTimeMillis();
		Stub.waitFor(() -> System.currentTimeMillis() - shown > 1500); // the recognition call
		a.findViewById(R.id.bt_qd).performClick();
		Stub.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
		Intent page2 = shadowOf(a).getNextStartedActivity();
		assertEquals(RegistrationAthleteNew2.class.getName(), page2.getComponent().getClassName());
		// Page two gets `uriZm`, which must be an http address, and keeps `is_reg_self` 1.
		assertTrue(page2.getStringExtra("uriZm").startsWith("http"));
		assertEquals(1, page2.getIntExtra("is_reg_self", 0));
	}

	@Test
	public void anEmptyCaptureKeepsTheCameraOpen() throws Exception {
		// `RectPhoto` is built without extras here. A null picture must leave the preview running
		// and the screen open.
		RectPhoto rp = Robolectric.buildActivity(RectPhoto.class).setup().get();
		rp.surfaceCreated(rp.previewSV.getHolder());
		rp.jpegCallback.onPictureTaken(null, rp.camera);
		assertTrue(rp.previewStarted);
		assertFalse(rp.isFinishing());
	}
}
