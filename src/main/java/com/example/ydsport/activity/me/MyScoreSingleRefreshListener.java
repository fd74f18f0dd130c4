/*
 * Turns pull gestures on the single-score list into loads. A refresh sets refreshing, goes back to
 * page 1 and calls loadData. A load-more clears refreshing and moves to the next page only while
 * hasMore holds.
 */
package com.example.ydsport.activity.me;

import android.os.Message;

import com.example.ydsport.bean.MeMyScoreSingleDto;
import com.example.ydsport.utils.LogUtils;
import com.example.ydsport.view.OnRefreshListener;

import java.util.ArrayList;

class MyScoreSingleRefreshListener implements OnRefreshListener {
    final MeMyScoreSingleAct scoreSingleAct;

    MyScoreSingleRefreshListener(MeMyScoreSingleAct scoreSingleAct) {
        this.scoreSingleAct = scoreSingleAct;
    }


    @Override
    public void onRefresh(boolean isRefreshOrLoad) {
        if (isRefreshOrLoad) {
            scoreSingleAct.refreshing = true;
            scoreSingleAct.pageIndex = 1;
            scoreSingleAct.loadData();
        } else {
            scoreSingleAct.refreshing = false;
            if (scoreSingleAct.hasMore) {
                scoreSingleAct.pageIndex++;
                LogUtils.printDebug("------index---" + scoreSingleAct.pageIndex);
                scoreSingleAct.loadData();
            } else {
                // With no more pages, no request is made: an empty 2001 goes straight to the
                // handler, which ends the load-more spinner and shows the no-more-data toast.
                ArrayList<MeMyScoreSingleDto> hasdto = new ArrayList<MeMyScoreSingleDto>();
                Message msg = new Message();
                msg.what = 2001;
                msg.obj = hasdto;
                scoreSingleAct.handler.sendMessage(msg);
            }
        }
    }
}
