/*
 * Voucher row click: stores the chosen voucher's id, hides the coupon list and shows the voucher's
 * name as the selection.
 */
package com.example.ydsport.activity.call;

import android.view.View;
import android.widget.AdapterView;

/**
 * 优惠券点击：记录所选优惠券并收起列表
 */
class VoucherItemClickListener implements AdapterView.OnItemClickListener {
    final ActionMoneyPayActivity activity;

    VoucherItemClickListener(ActionMoneyPayActivity activity) { this.activity = activity; }

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// position indexes voucherList directly, so that list must be in the same order as the
		// rows shown.
		activity.voucherId=activity.voucherList.get(position).getId();
		activity.couponListView.setVisibility(View.GONE);
		activity.payVoucherText.setText(activity.voucherList.get(position).getName());
		
	}
}
