/*
 * Handles order results on the main thread, closing the progress dialog first and then acting on
 * msg.what. 1001 shows the server text, hides the cancel button and broadcasts
 * cancel_order_success. 1003 shows a network-error toast.
 */
package com.example.ydsport.activity.me;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

class OrderInfoHandler extends Handler {

    OrderInfoHandler(MeMyOrderInfoAct act) {
        this.activity = act;
    }

    private final MeMyOrderInfoAct activity;

    @Override
    public void handleMessage(Message msg) {

        // The null and isShowing checks let this run when no dialog was created or it has already
        // closed.
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }

        switch (msg.what) {

            // 用户取消订单
            case 1001:


                String s = (String) msg.obj;
                Toast.makeText(activity.context, s, Toast.LENGTH_SHORT).show();
                activity.cancelButton.setVisibility(View.GONE);
                activity.sendBroadcast(new Intent("cancel_order_success"));
                break;
            // 网络错误
            case 1003:


                Toast.makeText(activity.context, "网络错误", Toast.LENGTH_SHORT).show();
                break;
            // Any other code only closes the dialog.
            default:
                break;
        }

    }

}
