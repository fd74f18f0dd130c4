/*
 * Main-thread Handler for the settings screen's update check, where message 2001 carries a
 * YDVersion. Its version code is compared with the installed one from AppVersion. A strictly
 * higher server code opens UpdateAct with the version object as the obj extra. An equal or lower
 * code only shows a toast saying the app is already current.
 */
package com.example.ydsport.activity.me;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.example.ydsport.bean.YDVersion;
import com.example.ydsport.service.AppVersion;
import com.example.ydsport.service.UpdateAct;
import com.example.ydsport.utils.Application_ttd;

// 检查更新 - Handler
class SetVersionHandler extends Handler {
    private final MySetAct activity;

    SetVersionHandler(MySetAct activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 2001: {
                YDVersion version = (YDVersion) msg.obj;
                if (version.getVersionCode() > AppVersion.getVersionCode()) { // 有新的版本
                    Log.e("tab",
                            "----------version---------" + AppVersion.getVersionCode());
                    // 跳入升级Activity
                    Intent intent = new Intent();
                    // The activity is started from the Application context, and Android requires
                    // FLAG_ACTIVITY_NEW_TASK when starting an activity from a non-Activity
                    // context.
                    intent.setClass(Application_ttd.getInstance(), UpdateAct.class);
                    intent.putExtra("obj", version);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Application_ttd.getInstance().startActivity(intent);
                } else { // 没有新的版本
                    Toast.makeText(activity.context, "当前已是最新版本", Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }
}
