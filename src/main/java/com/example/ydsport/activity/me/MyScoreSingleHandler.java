/*
 * Applies single-score list results on the UI thread after closing any loading dialog that is
 * showing. Codes 1001 and 1002 answer a refresh, 2001 and 2002 answer a load-more, and 1003
 * answers a null reply; each one ends the pull-to-refresh state. A refresh replaces dataList and a
 * load-more appends to it. hasMore false makes the refresh listener stop asking for further pages.
 */
package com.example.ydsport.activity.me;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.example.ydsport.bean.MeMyScoreSingleDto;
import com.example.ydsport.utils.LogUtils;

import java.util.ArrayList;

class MyScoreSingleHandler extends Handler {
    final MeMyScoreSingleAct scoreSingleAct;

    MyScoreSingleHandler(MeMyScoreSingleAct scoreSingleAct) {
        this.scoreSingleAct = scoreSingleAct;
    }

    @Override
    public void handleMessage(Message msg) {
        if (scoreSingleAct.loadingDialog != null && scoreSingleAct.loadingDialog.isShowing()) {
            scoreSingleAct.loadingDialog.dismiss();
        }
        switch (msg.what) {
            // A refresh result resets paging to page 1 with more pages assumed, whatever the
            // payload holds.
            case 1001:
                // 显示列表
                scoreSingleAct.pageIndex = 1;
                scoreSingleAct.hasMore = true;
                scoreSingleAct.listView.onRefreshComplete();

                ArrayList<MeMyScoreSingleDto> listDto = (ArrayList<MeMyScoreSingleDto>) msg.obj;
                if (listDto != null && listDto.size() > 0) {
                    scoreSingleAct.dataList = listDto;
                } else {
                    // A null or empty result still installs a fresh empty list, so rows from
                    // before the refresh are not left in the adapter.
                    scoreSingleAct.dataList = new ArrayList<MeMyScoreSingleDto>();
                }
                scoreSingleAct.adapter.setScores(scoreSingleAct.dataList);
                // This branch attaches the adapter to the list view again, while the load-more
                // branch only notifies it.
                scoreSingleAct.listView.setAdapter(scoreSingleAct.adapter);
                scoreSingleAct.adapter.notifyDataSetChanged();
                break;
            case 1002:
                // 获取数据失败
                scoreSingleAct.listView.onRefreshComplete();
                Toast.makeText(scoreSingleAct.context, "获取失败", Toast.LENGTH_SHORT).show();
                break;
            case 1003:
                scoreSingleAct.listView.onRefreshComplete();
                Toast.makeText(scoreSingleAct.context, "获取失败", Toast.LENGTH_SHORT).show();
                break;
            case 2001:
                scoreSingleAct.listView.onRefreshComplete();
                ArrayList<MeMyScoreSingleDto> _listDto = (ArrayList<MeMyScoreSingleDto>) msg.obj;
                LogUtils.printDebug("-------myData------" + scoreSingleAct.dataList.size());
                // An empty page shows the no-more-data toast and sets hasMore false. This includes
                // the empty list the refresh listener posts once hasMore is already false.
                if (_listDto != null && _listDto.size() > 0) {
                    scoreSingleAct.dataList.addAll(_listDto);
                    scoreSingleAct.hasMore = true;
                } else {
                    Toast.makeText(scoreSingleAct.context, "没有更多数据", Toast.LENGTH_SHORT).show();
                    scoreSingleAct.hasMore = false;
                }
                LogUtils.printDebug("-------myData--22222----" + scoreSingleAct.dataList.size());
                scoreSingleAct.adapter.setScores(scoreSingleAct.dataList);
                scoreSingleAct.adapter.notifyDataSetChanged();
                break;
            case 2002:
                scoreSingleAct.listView.onRefreshComplete();
                scoreSingleAct.hasMore = false;
                Toast.makeText(scoreSingleAct.context, "获取失败", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
