/*
 * Receives ResetPasswordTask results. On 1001 it shows an alert whose button is handled by
 * ResetPasswordLoginClickListener. On 1002 it shows a failure toast, and it ignores other codes.
 */
package com.example.ydsport.activity.me;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.example.ydsport.utils.DialogUtil;

class ResetPasswordHandler extends Handler {
    final ResetPasswardAct activity;

    ResetPasswordHandler(ResetPasswardAct activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Runs before the switch for every code, including ignored ones, so any reply closes the
        // loading dialog.
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
        switch (msg.what) {
            case 1001:
                DialogUtil.showAlert(
                        activity.activity,
                        "修改密码成功，请重新登录",
                        "确定",
                        new ResetPasswordLoginClickListener(this));
                return;
            case 1002:
                Toast.makeText(activity.activity, "修改失败，请核对信息", Toast.LENGTH_SHORT).show();
                return;
            default:
                return;
        }
    }
}
