package com.example.ydsport.activity.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.Tap;
import com.example.ydsport.activity.me.MeMoyActivity;
import com.example.ydsport.activity.me.MeMyMoyActivity;
import com.example.ydsport.activity.me.MeMyMoyDetilActivity;
import com.example.ydsport.bean.ActionDataDto;
import com.example.ydsport.bean.ActionDetilDto;
import com.example.ydsport.utils.Application_ttd;

import java.util.ArrayList;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActionPayTest {

	@After
	public void settle() throws Exception {
		CallStub.settle();
	}

	/** From the event's detail through "my entries" to the order confirmation of the unpaid entries. */
	private static ActionMoneyPayActivity confirmation(String total) throws Exception {
		ActionDisActivity d = Robolectric.buildActivity(ActionDisActivity.class, ActionDetailTest.open(0, ActionDisActivity.class)).setup().get();
		CallStub.waitFor(() -> d.moneyView.getText().toString().equals(total + "元"));
		assertEquals(total + "元", d.moneyView.getText().toString());
		CallStub.started(d, ActionProjectDetailActivity.class);
		d.findViewById(R.id.btn_pay).performClick();
		ActionMySignActivity mine = Robolectric.buildActivity(ActionMySignActivity.class, CallStub.started(d, ActionMySignActivity.class)).setup().get();
		mine.findViewById(R.id.tv_call_dress).performClick();
		Intent i = CallStub.started(mine, ActionMoneyPayActivity.class);
		ActionMoneyPayActivity pay = Robolectric.buildActivity(ActionMoneyPayActivity.class, i).setup().get();
		CallStub.waitFor(() -> pay.walletInfo.getCash() != null);
		return pay;
	}

	private static void enrol(String token, String item, String players) throws Exception {
		CallStub.get("/match/Match.ashx?m=12&token=" + token + "&mge_id=" + item + "&Player_ids=" + players + "&team_name=T&phone_num=1");
	}

	private static String athlete(String token) throws Exception {
		return CallStub.get("/match/Match.ashx?m=0&token=" + token).getString("RtCode");
	}

	/** Job 6, and the free order: an order of free entries completes at once and the entries are paid. */
	@Test
	public void freeOrderCompletes() throws Exception {
		String token = CallStub.login(Application_ttd.getInstance(), "13600000401", true);
		enrol(token, "11", athlete(token));
		ActionMoneyPayActivity pay = confirmation("0");
		Tap.on(pay.findViewById(R.id.ll_sure));
		CallStub.waitFor(pay::isFinishing);
		assertTrue(pay.isFinishing());
		JSONArray list = ActionEnrolTest.entries(token);
		assertEquals("1", list.getJSONObject(0).getString("HasPaid"));
	}

	/** A paid order goes to the pay screen: online pay keeps it open, and WeChat pay gets a prepay_id from the unified order (the stand-in, over https) and sends the pay request, which its stand-in answers unpaid; the entry stays unpaid. */
	@Test
	public void paidOrderGoesToWeChatPayAndStaysUnpaid() throws Exception {
		String partner = CallStub.login(Application_ttd.getInstance(), "13600000403", true);
		String p = athlete(partner);
		String token = CallStub.login(Application_ttd.getInstance(), "13600000402", true);
		enrol(token, "12", athlete(token) + "," + p);
		ActionMoneyPayActivity confirm = confirmation("50");
		Tap.on(confirm.findViewById(R.id.ll_sure));
		ActionPayActivity pay = Robolectric.buildActivity(ActionPayActivity.class, CallStub.started(confirm, ActionPayActivity.class)).setup().get();
		assertEquals("50.0", pay.getIntent().getStringExtra("price"));
		assertTrue(((TextView) pay.findViewById(R.id.tv_pay_order)).getText().length() > 0);
		Tap.on(pay.findViewById(R.id.iv_pay_money));
		ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(pay.isFinishing());
		Tap.on(pay.findViewById(R.id.unifiedorder_btn));
		CallStub.waitFor(() -> pay.prepayResult != null);
		assertTrue(pay.prepayResult.get("prepay_id").matches("wx[0-9a-f]{28}"));
		assertEquals("0", ActionEnrolTest.entries(token).getJSONObject(0).getString("HasPaid"));
	}

	/** A price with cents goes to WeChat's unified order in whole fen: 4.2 yuan is 420 fen, not 419. */
	@Test
	public void priceWithCentsIsSentInWholeFen() throws Exception {
		Intent i = new Intent().putExtra("price", "4.2").putExtra("item", new ActionDataDto())
				.putExtra("actionDetilDto", new ArrayList<ActionDetilDto>());
		ActionPayActivity pay = Robolectric.buildActivity(ActionPayActivity.class, i).setup().get();
		assertTrue(pay.buildPrepayXml().contains("<total_fee>420</total_fee>"));
	}

	/** The confirmation opened from "my entries" has no trade number, so WeChat's unified order refuses its pay button's call: the app runs on and the entry stays unpaid. */
	@Test
	public void unifiedOrderButtonKeepsTheOrderUnpaid() throws Exception {
		String p = athlete(CallStub.login(Application_ttd.getInstance(), "13600000409", true));
		String token = CallStub.login(Application_ttd.getInstance(), "13600000408", true);
		enrol(token, "12", athlete(token) + "," + p);
		ActionMoneyPayActivity confirm = confirmation("50");
		Tap.on(confirm.findViewById(R.id.unifiedorder_btn));
		CallStub.waitFor(() -> confirm.prepayParams != null);
		assertEquals("missing out_trade_no", confirm.prepayParams.get("return_msg"));
		assertFalse(confirm.isFinishing());
		assertEquals("0", ActionEnrolTest.entries(token).getJSONObject(0).getString("HasPaid"));
	}

	/** The order summary after an entry: "继续报名" goes back; "确定" orders the free entries, which completes them. */
	@Test
	public void summaryButtons() throws Exception {
		CallStub.login(Application_ttd.getInstance(), "13600000406", false);
		String friend = Application_ttd.getInstance().userId;
		String token = CallStub.login(Application_ttd.getInstance(), "13600000405", false);
		CallStub.get("/Match/MatchLite.ashx?m=4&token=" + token + "&event_item_id=22&team_name=T&user_ids="
				+ Application_ttd.getInstance().userId + "," + friend);
		ActionNiMingDisAct d = Robolectric.buildActivity(ActionNiMingDisAct.class, ActionDetailTest.open(1, ActionNiMingDisAct.class)).setup().get();
		CallStub.waitFor(() -> d.actionDataList.size() == 2);
		d.sendBroadcast(new Intent("com.example.ydsport.activity.call.ActionDisActivity"));
		Intent i = CallStub.started(d, ActionProjectDetailActivity.class);
		ActionProjectDetailActivity back = Robolectric.buildActivity(ActionProjectDetailActivity.class, i).setup().get();
		assertEquals(1, ((android.view.ViewGroup) back.findViewById(R.id.ll_add)).getChildCount());
		assertEquals("T13600000405(13600000405)", ((TextView) back.findViewById(R.id.tv_action_name)).getText().toString());
		back.findViewById(R.id.tv_call_again).performClick();
		assertTrue(back.isFinishing());
		ActionProjectDetailActivity s = Robolectric.buildActivity(ActionProjectDetailActivity.class, i).setup().get();
		assertEquals("确定", ((TextView) s.findViewById(R.id.tv_call_mySign)).getText().toString());
		s.findViewById(R.id.tv_call_mySign).performClick();
		CallStub.waitFor(s::isFinishing);
		assertEquals("支付完成", ShadowToast.getTextOfLatestToast());
		JSONArray list = new JSONArray(CallStub.raw("/Match/MatchLite.ashx?m=31&matchId=1002&token=" + token));
		assertEquals("1", list.getJSONObject(0).getString("HasPaid"));
	}

	/** Wallet: a voucher and the cash go off the total; an order they cover whole completes, the rest stays in the wallet, the voucher leaves it and the cash paid is a flow. */
	@Test
	public void voucherAndCashPayTheOrder() throws Exception {
		String p = athlete(CallStub.login(Application_ttd.getInstance(), "13600000407", true));
		String token = CallStub.login(Application_ttd.getInstance(), "13600000404", true);
		enrol(token, "12", athlete(token) + "," + p);
		ActionMoneyPayActivity pay = confirmation("50");
		assertEquals("-60.00", pay.payTotalText.getText().toString());
		((CheckBox) pay.findViewById(R.id.cbCheckBox)).setChecked(true);
		shadowOf(pay.couponListView).performItemClick(0);
		assertEquals("报名抵用券", pay.payVoucherText.getText().toString());
		Tap.on(pay.findViewById(R.id.ll_sure));
		CallStub.waitFor(pay::isFinishing);
		assertEquals("1", ActionEnrolTest.entries(token).getJSONObject(0).getString("HasPaid"));
		// the wallet: the rest of the cash, the used voucher gone, and the cash paid as a balance flow
		MeMyMoyActivity wallet = Robolectric.buildActivity(MeMyMoyActivity.class).setup().get();
		TextView cash = wallet.findViewById(R.id.tv_cash);
		CallStub.waitFor(() -> cash.getText().toString().endsWith("元"));
		assertEquals("20.00元", cash.getText().toString());
		assertEquals("0张", ((TextView) wallet.findViewById(R.id.tv_voucher_count)).getText().toString());
		wallet.findViewById(R.id.rl_cash).performClick();
		MeMoyActivity flows = Robolectric.buildActivity(MeMoyActivity.class, shadowOf(wallet).getNextStartedActivity()).setup().get();
		ListView rows = flows.findViewById(R.id.pull_list);
		CallStub.waitFor(() -> rows.getAdapter().getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount() == 2);
		flows.findViewById(R.id.tv_detail).performClick();
		MeMyMoyDetilActivity detail = Robolectric.buildActivity(MeMyMoyDetilActivity.class, shadowOf(flows).getNextStartedActivity()).setup().get();
		ListView list = detail.findViewById(R.id.listView);
		android.view.View row = list.getAdapter().getView(0, null, list);
		assertEquals("-40.00", ((TextView) row.findViewById(R.id.moy_money)).getText().toString());
		assertEquals("赛事报名：男子双打", ((TextView) row.findViewById(R.id.moy_name)).getText().toString());
	}
}
