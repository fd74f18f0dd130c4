/*
 * Drives the avatar change flow on the info screen. On 1001 from UploadPhotoTask it stores the
 * returned path and calls requestFaceUpdate. On 1003 or 1004 from ModifyInfoTask it ends the flow
 * with a toast, and 1003 also broadcasts the photo reset action. 1002 reports a failed upload and
 * 1005 a network problem.
 */
package com.example.ydsport.activity.me;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class SportersInfoHandler extends Handler {
    final MySportersInfoAct activity;

    SportersInfoHandler(MySportersInfoAct activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1001:
                // Stored in photoPath before requestFaceUpdate, so the activity keeps the uploaded
                // value.
                activity.photoPath = (String) msg.obj;
                activity.requestFaceUpdate(activity.photoPath);
                return;
            case 1002:
                Toast.makeText(activity.activity, "头像上传失败", Toast.LENGTH_SHORT).show();
                return;
            case 1003:
                // Only 1003 and 1004 close the loading dialog; 1001, 1002 and 1005 leave it as it
                // is.
                if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
                    activity.loadingDialog.dismiss();
                }
                Toast.makeText(activity.activity, "头像修改成功", Toast.LENGTH_SHORT).show();
                activity.sendBroadcast(new Intent("com.ydsport.action.reset.player.photo"));
                return;
            case 1004:
                if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
                    activity.loadingDialog.dismiss();
                }
                // obj is null when ModifyInfoTask posts an empty 1004.
                String msgStr = (String) msg.obj;
                Toast.makeText(activity.activity, msgStr, Toast.LENGTH_SHORT).show();
                return;
            case 1005:
                Toast.makeText(activity.activity, "请检查网络", Toast.LENGTH_SHORT).show();
                return;
            default:
                return;
        }
    }
}
