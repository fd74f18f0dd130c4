/*
 * Applies ShakeListRequestTask results to the shake list screen. On 1001 it replaces shakeList
 * with the received list, or with an empty list when none came, and rebinds the adapter. On 1002
 * it only ends the pull-to-refresh.
 */
package com.example.ydsport.activity.me;

import android.os.Handler;
import android.os.Message;

import com.example.ydsport.bean.ShakeListDto;

import java.util.ArrayList;

class ShakeListHandler extends Handler {
    final MyShakeListAct activity;

    ShakeListHandler(MyShakeListAct activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Closed for every code, including ignored ones.
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
        switch (msg.what) {
            case 1001:
                activity.listView.onRefreshComplete();
                // The cast is unchecked, so 1001 must carry an ArrayList of ShakeListDto, as
                // ShakeListRequestTask sends.
                ArrayList<ShakeListDto> data = (ArrayList<ShakeListDto>) msg.obj;
                if (data != null && data.size() > 0) {
                    activity.shakeList = data;
                } else {
                    activity.shakeList = new ArrayList<>();
                }
                // setAdapter runs on every successful load, before setShakeItems and
                // notifyDataSetChanged pass in the new list.
                activity.listView.setAdapter(activity.adapter);
                activity.adapter.setShakeItems(activity.shakeList);
                activity.adapter.notifyDataSetChanged();
                return;
            case 1002:
                activity.listView.onRefreshComplete();
                return;
            default:
                return;
        }
    }
}
