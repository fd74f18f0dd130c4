/*
 * Updates the check-project list from broadcasts: "othername" renames the entry at index "num" to
 * "name", while "remove" leaves gameChecks untouched and only refreshes the adapter and
 * re-measures the ListView height.
 */
package com.example.ydsport.activity.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.example.ydsport.utils.ListViewUtils;

// 监听广播接收
class CheckProjectNameReceiver extends android.content.BroadcastReceiver {
    final MeCheckProjectActivity checkProjectActivity;

    CheckProjectNameReceiver(MeCheckProjectActivity activity) {
        this.checkProjectActivity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // 更改项目名称
        if (intent.getAction().equals("othername")) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                // A missing "num" reads as 0 and renames the first entry; an index outside the
                // list throws.
                int position = extras.getInt("num");
                String messenge = extras.getString("name");
                checkProjectActivity.gameChecks.get(position).setGamename(messenge);
                checkProjectActivity.projectAdapter.notifyDataSetChanged();
            }
            // 移除项目
        } else if (intent.getAction().equals("remove")) {
            checkProjectActivity.projectAdapter.notifyDataSetChanged();
            ListViewUtils.setListViewHeight(checkProjectActivity.listView);
        }
    }
}
