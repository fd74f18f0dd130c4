/*
 * Shows the wallet's cash balance and vouchers. reloadWallet shows the RollProgressDialog and
 * starts WalletFetchTask on a new thread, and onCreate ends by calling it. parseMoney writes the
 * cash value into moneyDto and appends each voucher to voucherList. A receiver for "addmoney" is
 * registered in onCreate and unregistered in onDestroy.
 */
package com.example.ydsport.activity.me;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import android.app.Dialog;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.activity.YDBaseActivity;
import com.example.ydsport.bean.MeMoyDto;
import com.example.ydsport.bean.VoucherList;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.RollProgressDialog;

/**
 * 我的钱包：余额与代金券（User/Wallet m=1）
 */
public class MeMyMoyActivity extends YDBaseActivity {
	Handler handler = new WalletHandler(this);
	Dialog loadingDialog;
	List<VoucherList> voucherList;
	MeMoyDto moneyDto = new MeMoyDto();
	TextView cashView, voucherCountView;
	private WalletReceiver receiver;

	/**
	 * 解析余额和代金券列表
	 */
	final void parseMoney(String json) {
		// Cash is set before the vouchers are read, so it survives a bad voucher entry. Each
		// voucher needs all five keys; a missing key throws a JSONException that stops the loop at
		// that entry and keeps the ones already appended. The list is appended to, not cleared.
		try {
			JSONObject jsonObject = new JSONObject(json);
			moneyDto.setCash(jsonObject.getString("Cash"));
			JSONArray jsonArray = jsonObject.getJSONArray("VoucherList");
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject object = jsonArray.getJSONObject(i);
				VoucherList voucher = new VoucherList();
				voucher.setAmount(object.getDouble("Amount"));
				voucher.setExpireDate(object.getString("ExpireDate"));
				voucher.setType(object.getString("Type"));
				voucher.setName(object.getString("Name"));
				voucher.setId(object.getInt("Id"));
				voucherList.add(voucher);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Each call shows the dialog again and starts a fresh thread.
	 */
	final void reloadWallet() {
		loadingDialog.show();
		new Thread(new WalletFetchTask(this)).start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.me_wallet);
		Application_ttd.getInstance().addActivity(this);
		loadingDialog = new RollProgressDialog(this);
		findViewById(R.id.commonListBak).setOnClickListener(new WalletBackClickListener(this));
		cashView = (TextView) findViewById(R.id.tv_cash);
		voucherCountView = (TextView) findViewById(R.id.tv_voucher_count);
		findViewById(R.id.rl_cash).setOnClickListener(new WalletCashClickListener(this));
		findViewById(R.id.rl_voucher).setOnClickListener(new WalletTicketClickListener(this));
		findViewById(R.id.bt_recharge).setOnClickListener(new WalletRechargeClickListener(this));
		receiver = new WalletReceiver(this);
		registerReceiver(receiver, new IntentFilter("addmoney"));
		reloadWallet();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(receiver);
	}
}
