/*
 * Shows or hides the coupon list of ActionMoneyPayActivity as a check box toggles.
 */
package com.example.ydsport.activity.call;

import android.view.View;
import android.widget.CompoundButton;

class MoneyPayCheckListener implements CompoundButton.OnCheckedChangeListener {
    final ActionMoneyPayActivity owner;

    MoneyPayCheckListener(ActionMoneyPayActivity actionmoneypayactivity) {
        super();
        owner = actionmoneypayactivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
            // Both branches set voucherId to 0 and reset the voucher label to its placeholder, so
            // any toggle drops a voucher picked earlier; only the list's visibility differs,
            // VISIBLE when checked and GONE when not.
            if (flag) {
                owner.couponListView.setVisibility(View.VISIBLE);
                owner.voucherId= 0;
                owner.payVoucherText.setText("请选择");
            } else {
                owner.couponListView.setVisibility(View.GONE);
                owner.voucherId = 0;
                owner.payVoucherText.setText("请选择");
            }
    }
}
