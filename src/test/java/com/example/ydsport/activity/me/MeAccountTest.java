package com.example.ydsport.activity.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.utils.FileStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Phone binding with the SMS code, the wallet screen and feedback against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class MeAccountTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void bindPhoneWithSmsCode() throws Exception {
		MeStub.login(context, "13800000401", "abc123");
		MyBaseMessageBangDingPhoneNumAct act = Robolectric.buildActivity(MyBaseMessageBangDingPhoneNumAct.class).setup().get();
		((EditText) act.findViewById(R.id.et_phone)).setText("13900000401");
		act.findViewById(R.id.bt_get_code).performClick();
		Button codeButton = act.findViewById(R.id.bt_get_code);
		MeStub.waitFor(() -> codeButton.getText().toString().endsWith("秒"));
		assertTrue(codeButton.getText().toString().endsWith("秒"));   // countdown runs
		String code = MeStub.get("/match/Match.ashx?m=1&phone_num=13900000401").getString("Msg");
		((EditText) act.findViewById(R.id.et_code)).setText(code);
		act.findViewById(R.id.tv_submit).performClick();
		MeStub.waitFor(act::isFinishing);
		assertEquals("13900000401", FileStore.loadLoginDto().getUser().getPhoneNum());
		assertEquals("1", MeStub.get("/User/UserHandle.ashx?m=0&un=13900000401&pswd=abc123").getString("RtCode"));
	}

	@Test
	public void walletShowsCashAndVouchers() throws Exception {
		MeStub.login(context, "13800000402", "abc123");
		MeMyMoyActivity act = Robolectric.buildActivity(MeMyMoyActivity.class).setup().get();
		TextView cash = act.findViewById(R.id.tv_cash);
		MeStub.waitFor(() -> cash.getText().toString().endsWith("元"));
		assertEquals("0.00元", cash.getText().toString());
		assertEquals("0张", ((TextView) act.findViewById(R.id.tv_voucher_count)).getText().toString());
	}

	@Test
	public void feedbackIsAccepted() throws Exception {
		MeStub.login(context, "13800000403", "abc123");
		MyFeedBackAct act = Robolectric.buildActivity(MyFeedBackAct.class).setup().get();
		((EditText) act.findViewById(R.id.et_feedback)).setText("很好用");
		act.findViewById(R.id.bt_submit).performClick();
		MeStub.waitFor(() -> "感谢您的反馈".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
	}
}
