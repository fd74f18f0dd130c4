/*
 * Applies message list results for MySportersMessageAct. On 1001, from MessageListTask, it resets
 * pageIndex to 1. If the first page has entries, it binds entry 0 as the header, stores it as
 * selectedDto and requests the next page. Codes 1003 and 1004 finish a replacing load, 1005 and
 * 1006 an appending one, and 1002 a failed first page. The isRefreshEnabled flag, changed here by
 * 1005 and 1006, tells MessageLoadMoreListener whether another page may be requested.
 */
package com.example.ydsport.activity.me;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.example.ydsport.bean.MyRegisterDto;
import com.example.ydsport.utils.LogUtils;

import java.util.ArrayList;

class SportersMessageHandler extends Handler {
    final MySportersMessageAct activity;

    SportersMessageHandler(MySportersMessageAct activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1001:
                // The cast is unchecked, so 1001 must carry the ArrayList built by
                // MessageListTask.
                ArrayList<MyRegisterDto> dataArray = (ArrayList<MyRegisterDto>) msg.obj;
                // Reset to 1 on every first-page result, empty or not, so the next pull-up raises
                // it to 2.
                activity.pageIndex = 1;
                if (dataArray != null && dataArray.size() > 0) {
                    // The next page is requested before the header is bound. Its reply comes later
                    // as 1003 or 1004 if hasNextPage is true, otherwise as 1005 or 1006.
                    activity.loadNextPage();
                    activity.bindHeader(dataArray.get(0));
                    activity.selectedDto = dataArray.get(0);
                    return;
                }
                // An empty first page leaves the header unbound and requests no next page, but
                // selectedDto still gets a blank object rather than null.
                activity.selectedDto = new MyRegisterDto();
                return;
            case 1002:
                // 1001 does not close the loading dialog, so it stays open until the following
                // page's reply or a 1002 arrives.
                if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
                    activity.loadingDialog.dismiss();
                }
                activity.listView.onRefreshComplete();
                Toast.makeText(activity.activity, "获取失败", Toast.LENGTH_SHORT).show();
                return;
            case 1003:
                if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
                    activity.loadingDialog.dismiss();
                }
                activity.listView.onRefreshComplete();
                ArrayList<MyRegisterDto> data = (ArrayList<MyRegisterDto>) msg.obj;
                if (data != null && data.size() > 0) {
                    // Replaces the list outright. For example, after three appended pages, a 1003
                    // with 5 entries leaves registerList with 5.
                    activity.registerList = data;
                    // The other-sporter section shows only when the list has entries.
                    activity.otherSporterLayout.setVisibility(View.VISIBLE);
                } else {
                    activity.otherSporterLayout.setVisibility(View.GONE);
                    activity.registerList = new ArrayList<>();
                }
                activity.listAdapter.setRegisters(activity.registerList);
                // Unlike 1005, this path also sets the adapter on the list view again.
                activity.listView.setAdapter(activity.listAdapter);
                activity.listAdapter.notifyDataSetChanged();
                return;
            case 1004:
                if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
                    activity.loadingDialog.dismiss();
                }
                activity.listView.onRefreshComplete();
                Toast.makeText(activity.activity, "获取失败", Toast.LENGTH_SHORT).show();
                return;
            case 1005:
                if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
                    activity.loadingDialog.dismiss();
                }
                activity.listView.onRefreshComplete();
                // Appends to the current registerList. The empty 1005 that MessageLoadMoreListener
                // posts also arrives here and takes the else branch.
                ArrayList<MyRegisterDto> myData = (ArrayList<MyRegisterDto>) msg.obj;
                LogUtils.printDebug("-------myData------" + activity.registerList.size());
                if (myData != null && myData.size() > 0) {
                    activity.registerList.addAll(myData);
                    // A non-empty page keeps paging on. An empty page turns it off and shows a
                    // toast, so later pull-ups post empty 1005s without making a request.
                    activity.isRefreshEnabled = true;
                } else {
                    Toast.makeText(activity.activity, "没有更多数据", Toast.LENGTH_SHORT).show();
                    activity.isRefreshEnabled = false;
                }
                LogUtils.printDebug("-------myData--22222----" + activity.registerList.size());
                activity.listAdapter.setRegisters(activity.registerList);
                activity.listAdapter.notifyDataSetChanged();
                return;
            case 1006:
                if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
                    activity.loadingDialog.dismiss();
                }
                activity.listView.onRefreshComplete();
                // A failed append also clears isRefreshEnabled, so later pull-ups post an empty
                // 1005 instead of a request; only a non-empty 1005 sets it back.
                activity.isRefreshEnabled = false;
                Toast.makeText(activity.activity, "获取失败", Toast.LENGTH_SHORT).show();
                return;
            default:
                return;
        }
    }
}
