package com.example.ydsport.activity.me;

import android.os.Handler;
import android.os.Message;

/**
 * Applies one wallet page response; a null or empty string ends the refresh and leaves list and
 * adapter unchanged.
 */
class MoyResponseHandler extends Handler {

    final MeMoyActivity activity;

    MoyResponseHandler(MeMoyActivity memoyactivity) {
        super();
        activity = memoyactivity;
    }

    @Override
    public void handleMessage(Message msg) {
        String res = (String) msg.obj;
        System.out.println("---------------res-----" + res);
        activity.listView.onRefreshComplete();
        if (res != null && !res.equals("")) {
            // the first page replaces the list contents
            if (activity.pageIndex == 0) {
                activity.dataList.clear();
            }

            activity.parseResponse(res);
            // Notify after parsing so the adapter draws the updated dataList.
            activity.adapter.notifyDataSetChanged();
        }
    }
}
