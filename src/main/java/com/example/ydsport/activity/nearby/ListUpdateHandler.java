/*
 * Applies friend-list results on this handler's thread. Every code dismisses the loading dialog
 * and ends the pull-to-refresh. Codes 1 and 3 show a failure toast. Code 2 replaces
 * listNbLstMsgDto and code 4 appends to it; both then hand the list to friendAdapter and redraw.
 */
package com.example.ydsport.activity.nearby;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.example.ydsport.bean.NbLstMsgDto;

import java.util.ArrayList;

class ListUpdateHandler extends Handler {
	final NearByMyFriend friend;

	ListUpdateHandler(NearByMyFriend af) {
		friend = af;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// listPage advances only after a successful response.
		case 1:// 获取数据失败
			friend.loadingHelper.dismissDialog();
			
			// 加载完成后在Listview设置适配器之后执行
			friend.listView.onRefreshComplete();
			
			Toast.makeText(friend.activity, "获取数据失败", Toast.LENGTH_SHORT).show();
			break;
		case 2:// 获取数据成功

			friend.loadingHelper.dismissDialog();
			
			// 加载完成后在Listview设置适配器之后执行
			friend.listView.onRefreshComplete();
			// Moves the offset ahead by one page of 10 even when the list came back empty; for
			// example, 0 becomes 10.
			friend.listPage += 10;
			ArrayList<NbLstMsgDto> list = (ArrayList<NbLstMsgDto>) msg.obj;
			if (list != null && list.size() > 0) {
				friend.listNbLstMsgDto = list;
			} else {
				// A null or empty result still installs a new list, so no old rows stay on screen.
				friend.listNbLstMsgDto = new ArrayList<NbLstMsgDto>();
			}
			
			friend.friendAdapter.setItems(friend.listNbLstMsgDto);
			friend.friendAdapter.notifyDataSetChanged();
			break;
		case 3:// 获取数据失败
			friend.loadingHelper.dismissDialog();
			// 加载完成后在Listview设置适配器之后执行
			friend.listView.onRefreshComplete();
			Toast.makeText(friend.activity, "获取数据失败", Toast.LENGTH_SHORT).show();
			break;
		case 4:// 获取数据成功

			friend.loadingHelper.dismissDialog();
			// 加载完成后在Listview设置适配器之后执行
			friend.listView.onRefreshComplete();
			ArrayList<NbLstMsgDto> morelist = (ArrayList<NbLstMsgDto>) msg.obj;
			if (morelist != null && morelist.size() > 0) {
				friend.listNbLstMsgDto.addAll(morelist);
				// The offset grows only when rows arrived, so an empty page leaves the next
				// request at the same offset.
				friend.listPage += 10;
			} else {
				Toast.makeText(friend.activity, "没有更多数据", Toast.LENGTH_SHORT).show();
			}
			
			friend.friendAdapter.setItems(friend.listNbLstMsgDto);
			friend.friendAdapter.notifyDataSetChanged();

			break;
		}
	}

}
