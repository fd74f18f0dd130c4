/*
 * Robolectric tests of the second athlete-registration form, for oneself or for another person.
 * `open` saves the account token, builds the form with `is_reg_self`, waits for its asynchronous
 * setup, and then types name and card. `photo` hands the form a JPEG and waits for the upload.
 * Each test then submits and checks the outcome: a success screen, a toast with the form closing,
 * or a refused code.
 */
package com.example.ydsport.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;

import com.example.ydsport.R;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.DeviceUtils;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegistrationAthleteNew2Test {

	private static RegistrationAthleteNew2 open(String token, String name, String card) throws Exception {
		// Defaults `is_reg_self` to 1, which registers oneself.
		return open(token, name, card, 1);
	}

	private static RegistrationAthleteNew2 open(String token, String name, String card, int self) throws Exception {
		Application_ttd app = Application_ttd.getInstance();
		// The token is saved before the activity is built, so the screen loads the account with
		// it.
		DeviceUtils.saveToken(app, token);
		RegistrationAthleteNew2 a = Robolectric.buildActivity(RegistrationAthleteNew2.class,
				new Intent(app, RegistrationAthleteNew2.class).putExtra("is_reg_self", self)).setup().get();
		// Waits until the handler exists and `bt_qd` has a listener, both of which arrive after
		// setup work; name and card are typed only after that.
		Stub.waitFor(() -> a.handler != null && a.findViewById(R.id.bt_qd).hasOnClickListeners());
		((EditText) a.findViewById(R.id.et_name)).setText(name);
		((EditText) a.findViewById(R.id.et_card_num)).setText(card);
		return a;
	}

	@Test
	public void selfRegistrationWithPhotoReachesTheSuccessScreen() throws Exception {
		Stub.register("13500000001", "pw");
		RegistrationAthleteNew2 a = open(Stub.token("13500000001", "pw"), "张三", "110101199001011234");
		// For self registration, the phone field comes prefilled with the account's phone.
		assertEquals("13500000001", a.phoneEdit.getText().toString());
		photo(a);
		a.findViewById(R.id.bt_qd).performClick();
		Stub.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(RegistrationAthleteSuccess.class.getName(), next.getComponent().getClassName());

		RegistrationAthleteSuccess s = Robolectric.buildActivity(RegistrationAthleteSuccess.class, next).setup().get();
		s.findViewById(R.id.bt_qd).performClick();
		Stub.waitFor(s::isFinishing);
		// Confirming the success screen closes it and leaves the athlete's name on the
		// application.
		assertEquals("张三", Application_ttd.getInstance().athleteName);
	}

	private static void photo(RegistrationAthleteNew2 a) throws Exception {
		File photo = new File(a.getCacheDir(), "athlete.jpg");
		try (FileOutputStream out = new FileOutputStream(photo)) {
			Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		// The form takes request code 5003 with a `fileName` extra as the athlete photo;
		// `uploadState` 1 marks the upload done.
		a.onActivityResult(5003, Activity.RESULT_OK, new Intent().putExtra("fileName", photo.getPath()));
		Stub.waitFor(() -> a.uploadState == 1);
	}

	/** A user with a phone registers another person: no code is asked, the typed phone is taken and the form closes. */
	@Test
	public void registrationForAnotherPersonWithoutCode() throws Exception {
		Stub.register("13500000003", "pw");
		String token = Stub.token("13500000003", "pw");
		// `is_reg_self` 0 registers someone else, and for this account the code row is hidden.
		RegistrationAthleteNew2 a = open(token, "王五", "110101199001019876", 0);
		assertEquals(android.view.View.GONE, a.findViewById(R.id.rl_vcode_layout).getVisibility());
		a.phoneEdit.setText("13500000004");
		photo(a);
		a.findViewById(R.id.bt_qd).performClick();
		Stub.waitFor(a::isFinishing);
		assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void wrongSmsCodeIsRefused() throws Exception {
		// The token comes from an `OpenLogin` m=4 reply rather than a registered phone account,
		// and this form asks for a code.
		String token = Stub.get("/OpenLogin/OpenLogin.ashx?m=4&code=athlete-nophone").getString("Token");
		RegistrationAthleteNew2 a = open(token, "李四", "110101199001015678");
		a.phoneEdit.setText("13500000002");
		a.findViewById(R.id.bt_get_verification_code).performClick();
		// `sentCode` is set once the send reply arrives; then 000000 is typed, which must not
		// match.
		Stub.waitFor(() -> a.sentCode.length() > 0);
		((EditText) a.findViewById(R.id.tv_right_verification_code)).setText("000000");
		a.findViewById(R.id.bt_qd).performClick();
		Stub.waitFor(() -> "请检查验证码是否正确或者过期".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("请检查验证码是否正确或者过期", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(a).getNextStartedActivity());
		// After the refusal no screen starts, and the code button is enabled again.
		assertTrue(a.findViewById(R.id.bt_get_verification_code).isEnabled());
	}
}
