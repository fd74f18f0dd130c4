/*
 * Handles the avatar upload result on the UI thread. It closes the activity's progress dialog
 * first, then acts on the message code. On 1001 it stores the returned URL in gameNameStr with
 * every double quote removed. On 1002 it shows a toast saying the upload failed.
 */
package com.example.ydsport.activity.me;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.example.ydsport.utils.StringUtils;

class AvatarUploadHandler extends Handler {

    final MeMyActionActivity activity;

    AvatarUploadHandler(MeMyActionActivity mymyactionactivity) {
        super();
        activity = mymyactionactivity;
    }

    @Override
    public void handleMessage(Message msg) {
        // The dialog is closed before the switch, so it closes for every message code, including
        // codes the switch does not handle.
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        switch (msg.what) {
            case 1001:
                String url = (String) msg.obj;
                if (StringUtils.isNotEmpty(url)) {
                    // For example, a body of "/img/a.jpg" with its quotes becomes /img/a.jpg.
                    activity.gameNameStr = url.replaceAll("\"", "");
                }
                break;
            case 1002:
                Toast.makeText(activity, "头像上传失败", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
