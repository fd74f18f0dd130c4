/*
 * Rebuilds the wallet model on each non-empty response. It creates a new voucherList and MeMoyDto,
 * fills them via parseMoney, then shows the cash in 元 and the voucher count in 张.
 */
package com.example.ydsport.activity.me;

import android.os.Handler;
import android.os.Message;

import com.example.ydsport.bean.MeMoyDto;

import java.util.ArrayList;

class WalletHandler extends Handler {
    WalletHandler(final MeMyMoyActivity activity) {
        this.activity=activity;
    }

    final MeMyMoyActivity activity;

    @Override
    public void handleMessage(Message msg) {
       // The dialog is dismissed first, so it closes even for null or empty bodies.
       activity. loadingDialog.dismiss();
        String JSON_RES = (String) msg.obj;
        System.out.println("---------------------request--"
                + JSON_RES);
        if (JSON_RES != null) {

            if (!JSON_RES.equals("")) {

               // A new list and model for each response keep an earlier load's data out.
               // voucherList is handed to moneyDto before parseMoney runs.
               activity. voucherList = new ArrayList<>();

               activity. moneyDto = new MeMoyDto();
               activity. moneyDto
                        .setVoucherList(activity.voucherList);
               activity. parseMoney(JSON_RES);
               activity. cashView.setText(activity.moneyDto
                        .getCash() + "元");
               // The count is the list size, so three vouchers show as 3张.
               activity. voucherCountView
                        .setText(activity.moneyDto
                                .getVoucherList().size()
                                + "张");
               activity. cashView.setText(activity.moneyDto
                        .getCash() + "元");
            }
        }
    }
}
