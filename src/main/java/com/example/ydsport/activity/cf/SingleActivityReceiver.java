/*
 * Receives broadcasts for CFSingleActivity and branches on the action. The CFMainActivity action
 * and "prove" only refresh the list. The ".window" action records the extras ID, pos and y,
 * scrolls the list and opens CFWindowActivity with request code 100.
 */
package com.example.ydsport.activity.cf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.example.ydsport.utils.LogUtils;

class SingleActivityReceiver extends BroadcastReceiver {

    final CFSingleActivity activity;

    SingleActivityReceiver(final CFSingleActivity activity) {
        super();
        this.activity = activity;
    }

    public void onReceive(Context context, Intent intent) {

        if (intent.getAction().equals("com.example.ydsport.activity.cf.CFMainActivity")) {
            LogUtils.printDebug("___________广播__________________________");
            activity.listAdapter.notifyDataSetChanged();
        } else if (intent.getAction().equals("com.example.ydsport.activity.cf.CFMainActivity.window")) {
            Bundle bundle = intent.getExtras();
            // Without extras, the previous msgId, pageIndex and pageSize are kept, yet the window
            // still opens.
            if (bundle != null) {
                activity.msgId = bundle.getString("ID");
                activity.pageIndex = bundle.getInt("pos");
                activity.pageSize = bundle.getInt("y");
                LogUtils.printDebug("-------y-yyyy------------------" + activity.pageSize);
            }

            // The selected row is pageIndex + 1, so pos 0 selects row 1.
            activity.listView.setSelection(activity.pageIndex + 1);
            Intent intent2 = new Intent(activity, CFWindowActivity.class);
            activity.startActivityForResult(intent2, 100);
            System.out.println("--------------CFSingleActivity-----------------");
        } else if (intent.getAction().equals("prove")) {
            activity.listAdapter.notifyDataSetChanged();
        }


    }
}
