/*
 * Robolectric test of the first athlete-registration form. It types name, card and phone, fetches
 * an SMS code, and fills two picture slots from the album. The test waits until both pictures are
 * processed, then submits and expects the athlete list. The token is saved before the form is
 * built so the requests run for the registered account.
 */
package com.example.ydsport.activity.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;

import com.example.ydsport.R;
import com.example.ydsport.activity.me.MySportersMessageAct;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.DeviceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class RegistrationAthleteTest {

	@Test
	public void applicationWithCardAndPhotoIsSubmitted() throws Exception {
		Stub.register("13800000031", "pw");
		DeviceUtils.saveToken(Application_ttd.getInstance(), Stub.token("13800000031", "pw"));
		RegistrationAthlete a = Robolectric.buildActivity(RegistrationAthlete.class).setup().get();
		((EditText) a.findViewById(R.id.et_name)).setText("王五");
		((EditText) a.findViewById(R.id.et_card_num)).setText("110101199001019999");
		a.phoneNum.setText("13800000031");
		a.findViewById(R.id.bt_get_verification_code).performClick();
		// The sent code is kept in `msg`, and the button shows a countdown starting at 59; the
		// test types `msg` back as the code.
		Stub.waitFor(() -> a.msg.length() > 0);
		assertEquals("重发验证码(59)", ((android.widget.Button) a.findViewById(R.id.bt_get_verification_code)).getText().toString());
		((EditText) a.findViewById(R.id.tv_right_verification_code)).setText(a.msg);
		File photo = new File(a.getCacheDir(), "card.jpg");
		try (FileOutputStream out = new FileOutputStream(photo)) {
			Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		// Each slot is tapped, then the album button, which starts an `ACTION_PICK`. The picked
		// file comes back with request code 5002 into that slot.
		for (int slot : new int[] { R.id.tv_card_b, R.id.tv_player_img }) {
			a.findViewById(slot).performClick();
			a.findViewById(R.id.bt_album).performClick();
			assertEquals(Intent.ACTION_PICK, shadowOf(a).getNextStartedActivity().getAction());
			a.onActivityResult(5002, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
		}
		// `results` gains one entry per processed picture, so a size of 2 means both slots are
		// done.
		Stub.waitFor(() -> a.results.size() == 2);
		a.findViewById(R.id.bt_qd).performClick();
		Stub.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
		assertEquals(MySportersMessageAct.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}
}
