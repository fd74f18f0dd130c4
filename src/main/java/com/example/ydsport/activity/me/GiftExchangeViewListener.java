/*
 * Click handler that returns the typed redemption code as result and the gift id as the string
 * extra Id, using setResult with RESULT_OK, then finishes the exchange screen. Concatenation turns
 * an id of 15 into "15".
 */
package com.example.ydsport.activity.me;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * 确认兑换: 把兑换码和礼品id交回礼品列表（与扫码的结果相同），由它提交
 */
class GiftExchangeViewListener implements View.OnClickListener {
	final VerifyCodeSubmitListener listener;

	GiftExchangeViewListener(VerifyCodeSubmitListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		GiftExchangeGiftAct activity = listener.activity;
		Intent data = new Intent();
		data.putExtra("result", activity.codeEdit.getText().toString());
		data.putExtra("Id", activity.giftInfo.getId() + "");
		activity.setResult(Activity.RESULT_OK, data);
		activity.finish();
	}
}
