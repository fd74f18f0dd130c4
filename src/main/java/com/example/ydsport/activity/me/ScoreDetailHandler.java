/*
 * Main-thread Handler for the score-detail screen that first dismisses any visible progress dialog
 * and then acts on the message code. Code 1001 installs the detail list from ScoreDetailRequest
 * into the expandable list, and 1002 reports a network problem. Code 1004 takes the pid from
 * PidRequest and, when it is positive, builds the result web URL and enables the share button. The
 * activity field is package-visible so ShareClickListener can read detail, webUrl and shareButton
 * through it.
 */
package com.example.ydsport.activity.me;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.example.ydsport.bean.MyScoreDetailDto;
import com.example.ydsport.utils.LogUtils;

import java.util.ArrayList;

/**
 * 成绩详情处理器 - 处理UI更新
 */
class ScoreDetailHandler extends Handler {
    final MyScoreDetailAct activity;

    ScoreDetailHandler(MyScoreDetailAct activity) {
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void handleMessage(Message msg) {
        // 消失ProgressDialog
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        switch (msg.what) {
            case 1001: {
                ArrayList<MyScoreDetailDto> listResult = (ArrayList<MyScoreDetailDto>) msg.obj;
                // A null or empty list is replaced by a new empty one, so the adapter never
                // receives null.
                if (listResult != null && listResult.size() > 0) {
                    activity.details = listResult;
                } else {
                    activity.details = new ArrayList<>();
                }
                activity.adapter.setData(activity.details);
                activity.listView.setAdapter(activity.adapter);
                // Every group is expanded so detail rows show without a tap, and header views are
                // subtracted from the list count before the loop.
                int groupCount = activity.listView.getCount();
                for (int i = 0; i < groupCount - activity.listView.getHeaderViewsCount(); i++) {
                    activity.listView.expandGroup(i);
                }
                activity.adapter.notifyDataSetChanged();
                break;
            }
            case 1002: {
                Toast.makeText(activity.context, "请检查网络", Toast.LENGTH_SHORT).show();
                break;
            }
            case 1004: {
                activity.pid = (Integer) msg.obj;
                // With a pid of 0 or below, no share listener is attached here. A pid of 3 for
                // detail id 12 gives a URL ending matchid=12&pId=3&res=rryd.
                if (activity.pid > 0) {
                    activity.webUrl = "http://m.sports.example/Detail/Result.aspx?matchid=" +
                            activity.detail.getId() + "&pId=" + activity.pid + "&res=rryd";
                    LogUtils.printDebug("--------------webUrl-------" + activity.webUrl);
                    activity.shareButton.setOnClickListener(new ShareClickListener(this));
                    LogUtils.printDebug("--------pid----------" + activity.pid);
                }
                break;
            }
        }
    }
}
