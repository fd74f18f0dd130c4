/*
 * Main-thread end of a detail request: parses the posted response via
 * CFSingleActivity.parseDetail, refreshes the list adapter, then dismisses the loading dialog.
 */
package com.example.ydsport.activity.cf;

import android.os.Handler;
import android.os.Message;

import com.example.ydsport.utils.LogUtils;

class SingleResponseHandler extends Handler {
    final  CFSingleActivity activity;

    SingleResponseHandler(final CFSingleActivity singleActivity) {
        super();
        activity = singleActivity;
    }

    public void handleMessage(Message msg) {
        // The cast expects the sender to put a String in obj, as the request tasks do.
        String responseJson = (String) msg.obj;
        LogUtils.printDebug("---------------response---" + responseJson);
        activity.parseDetail(responseJson);
        activity.listAdapter.notifyDataSetChanged();
        activity.loadingDialog.dismissDialog();
    }
}
