/*
 * Deletes a locally stored feed entry whose id matches dto's. It loads the list from FeedStore,
 * removes the matches and saves the list back. It then broadcasts the CFMainActivity action with
 * isMain false, and does so only when something was removed.
 */
package com.example.ydsport.adapter;

import android.content.Intent;
import android.view.View;

import com.example.ydsport.bean.CfMainDto;
import com.example.ydsport.service.FeedStore;

import java.util.ArrayList;

/**
 * 本地信息删除点击监听器
 */
class DeleteFeedListener implements View.OnClickListener {

	final FriendCircleAdapter adapter;
	private final CfMainDto dto;

	DeleteFeedListener(FriendCircleAdapter adapter, CfMainDto dto) {
		this.adapter = adapter;
		this.dto = dto;
	}

	@Override
	public void onClick(View v) {
		// The cast requires loadFeeds to return an ArrayList.
		ArrayList<CfMainDto> t_List = (ArrayList<CfMainDto>) FeedStore.loadFeeds(adapter.context);
		boolean flag = false;
		for (int i = 0; i < t_List.size(); i++) {
			// Entries are matched by id with equals, so each stored entry needs a non-null id.
			if (t_List.get(i).getId().equals(dto.getId())) {
				t_List.remove(i);
				flag = true;
			}
		}
		// 更新现在信息列表
		if (flag) {
			// Saving and the refresh broadcast are skipped when no id matched, leaving the store
			// untouched.
			FeedStore.saveFeeds(adapter.context, t_List);

			// 通知消息刷新
			Intent intent_ = new Intent("com.example.ydsport.activity.cf.CFMainActivity");
			intent_.putExtra("isMain", false);
			adapter.context.sendBroadcast(intent_);
		}
	}
}
