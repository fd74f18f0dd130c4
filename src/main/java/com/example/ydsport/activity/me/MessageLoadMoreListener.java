/*
 * Pull-to-refresh callback for the message list. A true direction sets hasNextPage and reloads the
 * first page. A false direction clears hasNextPage and, while isRefreshEnabled holds, advances
 * pageIndex and loads the next page. Otherwise it posts an empty 1005, which the handler uses to
 * end the refresh.
 */
package com.example.ydsport.activity.me;

import android.os.Message;

import com.example.ydsport.bean.MyRegisterDto;
import com.example.ydsport.utils.LogUtils;
import com.example.ydsport.view.OnRefreshListener;

import java.util.ArrayList;

class MessageLoadMoreListener implements OnRefreshListener {
    final MySportersMessageAct activity;

    MessageLoadMoreListener(MySportersMessageAct activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(boolean direction) {
        if (direction) {
            activity.hasNextPage = true;
            activity.loadFirstPage();
            return;
        }
        activity.hasNextPage = false;
        if (activity.isRefreshEnabled) {
            // Incremented before loadNextPage runs; for example, 1 becomes 2.
            activity.pageIndex++;
            LogUtils.printDebug("------index---" + activity.pageIndex);
            activity.loadNextPage();
            return;
        }
        // nothing more to load: report an empty page
        ArrayList<MyRegisterDto> dataArray = new ArrayList<>();
        Message msg = new Message();
        msg.what = 1005;
        msg.obj = dataArray;
        activity.handler.sendMessage(msg);
    }
}
