/*
 * Handles message codes 1 to 4 for the nearby list. Every code ends the pull refresh, codes 1 and
 * 3 show a load failure toast, code 2 replaces the friends list, and code 4 appends to it.
 */
package com.example.ydsport.activity.nearby;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.example.ydsport.bean.NbLstMsgDto;

import java.util.ArrayList;

class NearbyListHandler extends Handler {
    final NearbyMainActivity activity;

    NearbyListHandler(NearbyMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                //刷新失败
                activity.listView.onRefreshComplete();
                Toast.makeText(activity.context, "获取数据失败", Toast.LENGTH_SHORT).show();
                break;
            case 2: {
                //刷新成功
                activity.listView.onRefreshComplete();
                // pageIndex grows by 10 on every successful refresh, even an empty one; for
                // example, 0 becomes 10.
                activity.pageIndex += 10;
                ArrayList<NbLstMsgDto> users = (ArrayList<NbLstMsgDto>) msg.obj;
                if(users!=null && users.size()>0){
                    // A null or empty result gives a new empty list, so the adapter is never
                    // handed null from this path.
                    activity.friends = users;
                }else{
                    activity.friends = new ArrayList<NbLstMsgDto>();
                }
                activity.adapter.setItems(activity.friends);
                activity.adapter.notifyDataSetChanged();
            }
            break;
            case 3:
                //加载更多失败
                activity.listView.onRefreshComplete();
                Toast.makeText(activity.context, "获取数据失败", Toast.LENGTH_SHORT).show();
                break;
            case 4: {
                //加载更多成功
                activity.listView.onRefreshComplete();
                ArrayList<NbLstMsgDto> users = (ArrayList<NbLstMsgDto>) msg.obj;
                // Loading more advances pageIndex by 10 only when users arrive: from 10, a page
                // with results makes it 20, while an empty page leaves it at 10 and shows a no
                // more data toast.
                if(users!=null && users.size()>0){
                    activity.friends.addAll(users);
                    activity.pageIndex += 10;
                }
                else{
                    Toast.makeText(activity.context, "没有更多数据", Toast.LENGTH_SHORT).show();
                }
                activity.adapter.setItems(activity.friends);
                activity.adapter.notifyDataSetChanged();
            }
            break;
            default:
                break;
        }
    }
}
