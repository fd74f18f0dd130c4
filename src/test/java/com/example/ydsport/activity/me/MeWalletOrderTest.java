/*
 * Checks the recharge screen's amount filter, then the wallet, bill and order flows against the
 * server MeStub reaches over HTTP. The filter tests need no log-in. Each other test first logs in
 * its own phone number, so their orders and bills stay apart. It then builds the screen, polls
 * with MeStub.waitFor while worker threads answer, and compares the screen with what the server
 * returns for the same token. One test sets the static AppConfig.serverStatus so that requests
 * fail, and restores it in finally.
 */
package com.example.ydsport.activity.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.bean.MyOrderInfoDto;
import com.example.ydsport.utils.AppConfig;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Recharge (amount rule, order left unpaid), bills and order cancel against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class MeWalletOrderTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void amountFilterKeepsTwoDecimalsAndNoLeadingZero() {
		MeRechargeActivity act = Robolectric.buildActivity(MeRechargeActivity.class).setup().get();
		// A third decimal is dropped: 1.239 becomes 1.23.
		act.amountEdit.setText("1.239");
		assertEquals("1.23", act.amountEdit.getText().toString());
		// A digit after a leading zero is refused: 05 stays 0.
		act.amountEdit.setText("05");
		assertEquals("0", act.amountEdit.getText().toString());
		// A bare point gets a zero in front: "." becomes "0.".
		act.amountEdit.setText(".");
		assertEquals("0.", act.amountEdit.getText().toString());
	}

	@Test
	public void threeDigitAmountTakesTwoDecimals() {
		MeRechargeActivity act = Robolectric.buildActivity(MeRechargeActivity.class).setup().get();
		// Appending one character at a time runs the filter once per key. Typing 123.45 shows that
		// three integer digits still leave room for two decimals.
		for (char c : "123.45".toCharArray()) {
			act.amountEdit.append(String.valueOf(c));   // typed key by key
		}
		assertEquals("123.45", act.amountEdit.getText().toString());
	}

	@Test
	public void rechargeMakesAnUnpaidOrderAndCashStays() throws Exception {
		String token = MeStub.login(context, "13800000201", "abc123");
		MeRechargeActivity act = Robolectric.buildActivity(MeRechargeActivity.class).setup().get();
		((EditText) act.findViewById(R.id.et_amount)).setText("10");
		// The click makes the order on a worker thread. tradeNo being set shows the answer came
		// back.
		act.findViewById(R.id.bt_recharge).performClick();
		MeStub.waitFor(() -> act.tradeNo != null);
		// The new order is first on page 1. HasPaid 0 and Cash 0.00 show that the click alone
		// neither pays the order nor credits the wallet.
		JSONArray orders = MeStub.get("/User/Order.ashx?m=1&page_index=1&token=" + token).getJSONArray("Data");
		assertEquals(act.tradeNo, orders.getJSONObject(0).getString("BillId"));
		assertEquals(0, orders.getJSONObject(0).getInt("HasPaid"));
		assertEquals("0.00", MeStub.get("/user/wallet.ashx?m=1&token=" + token).getString("Cash"));
	}

	@Test
	public void freeEntryOrderIsABillAndAnOrder() throws Exception {
		String token = MeStub.login(context, "13800000203", "abc123");
		// Enters a match through the server (m=12) and reads the entry's MPCId back from match
		// 1002's entries (m=15). m=122 then yields the OrderNum that both screens must show.
		MeStub.get("/match/Match.ashx?m=12&mge_id=22&Player_ids=1,2&token=" + token);
		String entry = new JSONArray(MeStub.raw("/match/Match.ashx?m=15&matchId=1002&token=" + token)).getJSONObject(0).getString("MPCId");
		String bill = MeStub.get("/match/Match.ashx?m=122&mpc_id=" + entry + "&token=" + token).getString("OrderNum");
		MyMoney bills = Robolectric.buildActivity(MyMoney.class).setup().get();
		MeStub.waitFor(() -> bills.bills.size() == 1);
		bills.listView.performItemClick(null, bills.listView.getHeaderViewsCount(), 0);
		// The Intent that the row click started is replayed into MeMyMoneyAll, so the detail
		// screen gets the same extras.
		MeMyMoneyAll act = Robolectric.buildActivity(MeMyMoneyAll.class, shadowOf(bills).getNextStartedActivity()).setup().get();
		TextView num = act.findViewById(R.id.tv_order_num);
		// The order number is filled in after a request, so the text is polled until it matches.
		MeStub.waitFor(() -> bill.equals(num.getText().toString()));
		assertEquals(bill, num.getText().toString());
		assertEquals("已支付", ((TextView) act.findViewById(R.id.tv_pay_status)).getText().toString());
		// my orders list the order with its entry
		MeMyOrderListActivity orders = Robolectric.buildActivity(MeMyOrderListActivity.class).setup().get();
		MeStub.waitFor(() -> orders.adapter.getCount() == 1);
		// The listed order must carry exactly the one entry made above.
		assertEquals(java.util.Arrays.asList(entry), orders.orderDto.getMyOrderInfoDtos().get(0).getMPCIds());
	}

	/** A wallet page or an order list that can't be read still ends the loading. */
	@Test
	public void unreadPagesEndTheLoading() throws Exception {
		MeStub.login(context, "13800000204", "abc123");
		MeMoyActivity flows = Robolectric.buildActivity(MeMoyActivity.class).setup().get();
		ListView list = flows.listView;
		// The adapter's last item is the footer view. Clicking it starts loading the next page and
		// shows the loading text.
		TextView footer = (TextView) list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
		footer.performClick();
		assertEquals("正在加载...", footer.getText().toString());
		// Only this front message is run, not the whole queue, so the footer's failure path is
		// seen apart from any real reply still pending.
		flows.handler.sendMessageAtFrontOfQueue(flows.handler.obtainMessage(0, ""));   // what a failed request reads
		shadowOf(Looper.getMainLooper()).runOneTask();
		assertEquals("加载更多", footer.getText().toString());

		// serverStatus is static and shared by later tests, so finally puts it back even when the
		// assertion fails.
		AppConfig.serverStatus = "0";   // the request reads "error"
		try {
			MeMyOrderListActivity orders = Robolectric.buildActivity(MeMyOrderListActivity.class).setup().get();
			// The dialog must close although the request fails. waitFor gives up after 200 polls
			// of 50 ms, about 10 s, and the assert then reports a dialog still showing.
			MeStub.waitFor(() -> !orders.loadingDialog.isShowing());
			assertFalse(orders.loadingDialog.isShowing());
		} finally {
			AppConfig.serverStatus = "1";
		}
	}

	@Test
	public void cancelledOrderLeavesTheList() throws Exception {
		String token = MeStub.login(context, "13800000202", "abc123");
		// m=3 with amount 20 makes one order directly on the server, so the list starts with
		// exactly one row.
		MeStub.get("/user/wallet.ashx?m=3&amount=20&token=" + token);
		MeMyOrderListActivity list = Robolectric.buildActivity(MeMyOrderListActivity.class).setup().get();
		MeStub.waitFor(() -> list.adapter.getCount() == 1);
		MyOrderInfoDto order = list.orderDto.getMyOrderInfoDtos().get(0);
		// The order read from the list is handed to the info screen as the myOrderInfoDto extra.
		MeMyOrderInfoAct info = Robolectric.buildActivity(MeMyOrderInfoAct.class,
				new Intent(context, MeMyOrderInfoAct.class).putExtra("myOrderInfoDto", order)).setup().get();
		info.findViewById(R.id.bt_cancel).performClick();
		// Cancelling on the info screen must empty the list that is still open, and the server's
		// order page as well.
		MeStub.waitFor(() -> list.adapter.getCount() == 0);
		assertEquals(0, list.adapter.getCount());
		assertEquals(0, MeStub.get("/User/Order.ashx?m=1&page_index=1&token=" + token).getJSONArray("Data").length());
	}
}
