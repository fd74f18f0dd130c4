/*
 * Cash-deduction switch: stores the checked state on the activity and shows either the wallet cash
 * or zero as a negative amount.
 */
package com.example.ydsport.activity.call;

import android.widget.CompoundButton;

/**
 * 零钱抵扣开关：记录勾选状态并更新抵扣金额显示
 */
class CashCheckListener implements CompoundButton.OnCheckedChangeListener {
    final ActionMoneyPayActivity activity;

    CashCheckListener(ActionMoneyPayActivity activity) { this.activity = activity; }

	@Override
	public void onCheckedChanged(CompoundButton button, boolean isChecked) {
		
		if(isChecked){
			// voucherPage holds the switch state here: 1 when checked, 0 when unchecked.
			activity.voucherPage=1;
			activity.payTotalText.setText("-"+activity.walletInfo.getCash());
		}else{
			activity.voucherPage=0;
			activity.payTotalText.setText("-"+0);
		}
	}
}
