/*
 * Reacts to the wallet switch on ActionPayActivity. Checked sets payState 0 and clears the balance
 * text; unchecked sets payState 1 and shows cash. Either way it rebuilds pendingTag, the payment
 * URL that PayUrlFetchTask sends: matchType 1 uses the Match.ashx m=122 form, and any other
 * matchType uses the MatchLite.ashx m=27 form. If the balance is below the original price, it
 * shows the loading dialog and calls startPrepayThread; otherwise it redraws the totals locally.
 */
package com.example.ydsport.activity.call;

import android.view.View;
import android.widget.CompoundButton;

import com.example.ydsport.utils.AppConfig;
import com.example.ydsport.utils.Application_ttd;

class WalletCheckedListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    final ActionPayActivity activity;

    WalletCheckedListener(ActionPayActivity owner) {
    	activity = owner;
	}

	public void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
        if(flag) {
            activity.payState = 0;
            activity.moneyText.setText("");
            if(Application_ttd.getInstance().matchType == 1){
                // voucher_id is fixed at 0 and use_wallet carries payState. Example: matchId 5,
                // mpcId 9, payState 0 and tradeNo T give
                // ...?match_id=5&mpc_id=9&user_ip=...&m=122&voucher_id=0&use_wallet=0&bill_id=T.
                activity.pendingTag = (new StringBuilder()).append(AppConfig.baseUrl).append("/match/Match.ashx?").append("match_id=").append(activity.matchId).append("&mpc_id=").append(activity.mpcId).append("&user_ip=").append(activity.userIp).append("&m=122").append("&voucher_id=").toString() +0+ "&use_wallet=" + activity.payState + "&bill_id=" + activity.tradeNo;
            }else{
                activity.pendingTag = (new StringBuilder()).append(AppConfig.baseUrl).append("/Match/MatchLite.ashx?").append("enroll_ids=").append(activity.mpcId).append("&user_ip=").append(activity.userIp).append("&m=27").append("&voucher_id=").toString() +0+ "&use_wallet=" + activity.payState + "&bill_id=" + activity.tradeNo;
            }

            // wallet balance lower than the price: reload the order
            if(!(Double.parseDouble(activity.cash) > Double.parseDouble(activity.originalPrice))
                    && Double.parseDouble(activity.cash) != Double.parseDouble(activity.originalPrice)) {
                activity.loadingDialog.showDialog("");
                activity.startPrepayThread();
            } else {
                // The balance covers the price here, so the item lines and total are restored and
                // the payment-method views are shown.
                activity.payMoneyText.setText("");
                activity.payMoneyText.setText(activity.itemsText);
                activity.allMoneyText.setText(activity.price);
                activity.payStyleLayout.setVisibility(View.VISIBLE);
                activity.payStyleText.setVisibility(View.GONE);
                activity.payStyleWarnText.setVisibility(View.VISIBLE);
                activity.payStyleWarnText.setText("支付方式");
                activity.sureLayout.setVisibility(View.GONE);
            }
        } else {
            activity.payState = 1;
            activity.moneyText.setText(activity.cash);
            if(Application_ttd.getInstance().matchType == 1){
                activity.pendingTag = (new StringBuilder()).append(AppConfig.baseUrl).append("/match/Match.ashx?").append("match_id=").append(activity.matchId).append("&mpc_id=").append(activity.mpcId).append("&user_ip=").append(activity.userIp).append("&m=122").append("&voucher_id=").toString() +0+ "&use_wallet=" + activity.payState + "&bill_id=" + activity.tradeNo;
            }else{
                activity.pendingTag = (new StringBuilder()).append(AppConfig.baseUrl).append("/Match/MatchLite.ashx?").append("enroll_ids=").append(activity.mpcId).append("&user_ip=").append(activity.userIp).append("&m=27").append("&voucher_id=").toString() +0+ "&use_wallet=" + activity.payState + "&bill_id=" + activity.tradeNo;
            }
            // Example: cash "30.0" against originalPrice "50.0" is neither greater nor equal, so
            // the order is re-requested with the new use_wallet value; cash "50.0" takes the else
            // branch.
            if(!(Double.parseDouble(activity.cash) > Double.parseDouble(activity.originalPrice))
                    && Double.parseDouble(activity.cash) != Double.parseDouble(activity.originalPrice)) {
                activity.loadingDialog.showDialog("");
                activity.startPrepayThread();
            } else {
                // The wallet covers the whole price: a wallet deduction line is appended to the
                // item text, the total drops to 0.00, and only the confirm layout stays visible.
                activity.payMoneyText.append("用钱包    -" + activity.price);
                activity.allMoneyText.setText("0.00");
                activity.payStyleLayout.setVisibility(View.GONE);
                activity.payStyleText.setVisibility(View.GONE);
                activity.payStyleWarnText.setText("点击确定完成支付");
                activity.sureLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
