/*
 * Receiver bound to the team chooser: the team-created action reloads the team list, and every
 * other action it receives closes the screen.
 */
package com.example.ydsport.activity.call;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 新建代表队成功后重新加载列表；报名完成（"guanbi" 或 ActionDisActivity 广播）时关闭页面
 */
class TeamReceiver extends BroadcastReceiver {
    final ActionChoseTeamActivity activity;

    TeamReceiver(ActionChoseTeamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only this exact action string reloads; any other delivered action falls to finish.
        if (intent.getAction().equals("com.example.ydsport.me.creatteam.success")) {
            activity.requestTeamList();
        } else {
            activity.finish();
        }
    }
}
