package com.example.ydsport.activity.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.example.ydsport.R;
import com.example.ydsport.utils.FileStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Settings: clearing the cache, then logging out (confirmed) drops the stored log-in. */
@RunWith(RobolectricTestRunner.class)
public class MeSettingsTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void clearCacheThenLogout() throws Exception {
		MeStub.login(context, "13800000801", "abc123");
		MySetAct act = Robolectric.buildActivity(MySetAct.class).setup().get();
		act.findViewById(R.id.rl_clear_cache).performClick();
		assertEquals("清理完成", ShadowToast.getTextOfLatestToast());
		act.findViewById(R.id.bt_logout).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		button(dialog.getWindow().getDecorView(), "确定").performClick();
		assertNull(FileStore.loadLoginDto());
	}

	private static Button button(View v, String text) {
		if (v instanceof Button && text.contentEquals(((Button) v).getText())) {
			return (Button) v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				Button b = button(((ViewGroup) v).getChildAt(i), text);
				if (b != null) {
					return b;
				}
			}
		}
		return null;
	}
}
