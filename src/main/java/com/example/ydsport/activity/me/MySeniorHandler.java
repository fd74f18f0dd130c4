/*
 * Rebuilds the senior list on the UI thread from the raw reply string carried by any message,
 * whatever its what code. It clears seniorItems and lets parseSeniorList refill them. It shows a
 * no-data toast when nothing was parsed, then refreshes the adapter and closes the loading dialog.
 */
package com.example.ydsport.activity.me;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class MySeniorHandler extends Handler {
    final MeMySeniorActivity seniorAct;

    MySeniorHandler(MeMySeniorActivity seniorAct) {
        this.seniorAct = seniorAct;
    }

    @Override
    public void handleMessage(Message msg) {
        String result = (String) msg.obj;
        seniorAct.seniorItems.clear();
        seniorAct.parseSeniorList(result);
        System.out.println("============listMeSeniorList===================" + seniorAct.seniorItems.size());
        if (seniorAct.seniorItems.size() == 0) {
            Toast.makeText(seniorAct, "无数据", Toast.LENGTH_LONG).show();
            seniorAct.loadingDialog.dismissDialog();
        }
        seniorAct.adapter.notifyDataSetChanged();
        seniorAct.loadingDialog.dismissDialog();
    }
}
