/*
 * Main-thread Handler for the score list that dismisses any open progress dialog and then handles
 * the result codes posted by ScoreListRequest. Code 1001 swaps the parsed scores into the activity
 * and rebinds the adapter. Code 1002 (no response or bad JSON) and code 1003 (negative RtCode)
 * both show the same no-scores toast.
 */
package com.example.ydsport.activity.me;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.example.ydsport.bean.MyScoreListDto;

import java.util.ArrayList;

/**
 * 成绩列表处理器 - 处理UI更新
 */
class ScoreListHandler extends Handler {
    private final MyScoreListAct activity;

    ScoreListHandler(MyScoreListAct activity) {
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
                ArrayList<MyScoreListDto> listResult = (ArrayList<MyScoreListDto>) msg.obj;
                // A null or empty result becomes a new empty list, so the activity and the adapter
                // share a non-null list.
                if (listResult != null && listResult.size() > 0) {
                    activity.scores = listResult;
                } else {
                    activity.scores = new ArrayList<>();
                }
                activity.adapter.setScores(activity.scores);
                activity.listView.setAdapter(activity.adapter);
                activity.adapter.notifyDataSetChanged();
                break;
            }
            case 1002: {
                Toast.makeText(activity.context, "暂无成绩", Toast.LENGTH_SHORT).show();
                break;
            }
            case 1003: {
                String strMsg = (String) msg.obj;
                if (msg != null) {
                    Toast.makeText(activity.context, "暂无成绩", Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }
}
