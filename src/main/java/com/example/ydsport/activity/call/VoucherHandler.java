/*
 * Handles the wallet/voucher response on the pay page. When RtCode is 1, it fills voucher data
 * through parseVoucherJson, refreshes the coupon list and its height, shows the cash deduction,
 * and sets the voucher prompt according to whether any vouchers exist. Other codes and JSON errors
 * change nothing.
 */
package com.example.ydsport.activity.call;

import android.os.Handler;
import android.os.Message;

import com.example.ydsport.utils.ListViewUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 钱包与优惠券信息返回：刷新优惠券列表、抵扣金额与优惠券提示语
 */
class VoucherHandler extends Handler {
    final ActionMoneyPayActivity activity;

    VoucherHandler(ActionMoneyPayActivity activity) { this.activity = activity; }

	@Override
	public void handleMessage(Message msg) {
		String request = (String) msg.obj;
		
		System.out.println("--------request---------"+request);

		if (request != null && !request.equals("")) {
			try {
				JSONObject jobj = new JSONObject(request);

				// 成功
				if (jobj.getInt("RtCode") == 1) {
					
						// walletInfo and the voucher data must be filled before the adapter
						// refresh and the reads of walletInfo that follow.
						activity.parseVoucherJson(request);

					   activity.couponAdapter.notifyDataSetChanged();
					   // The list height is recalculated after the data change, so every coupon
					   // row is shown.
					   ListViewUtils.setListViewHeight(activity.couponListView);
					
								// The deduction shows the full wallet cash again, whatever the
								// cash switch state was before.
								activity.payTotalText.setText("-"+activity.walletInfo.getCash());
					//	如果存在优惠券，那么优惠券提示语为请选择
						if(activity.walletInfo.getVoucherList().size()>0){
							activity.payVoucherText.setText("请选择");
						}else{
						//	否则提示语为不可用
							activity.payVoucherText.setText("不可用");
						}

				}

			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
	}
}
