/*
 * Applies list results on the main thread, writing straight into CFMainActivity's mainList and
 * pageIndex and redrawing through moreText and listAdapter.
 */
package com.example.ydsport.activity.cf;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.example.ydsport.bean.CfMainDto;

import java.util.List;

/**
 * 动态列表的结果：what 8 刷新，5 更多，2 出错（随后 0 或 3）
 */
class CfListHandler extends Handler {
	final CFMainActivity activity;

	CfListHandler(CFMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 8:
			// A refresh replaces the whole list and resets paging to page 0.
			activity.mainList.clear();
			activity.mainList.addAll((List<CfMainDto>) msg.obj);
			activity.pageIndex = 0;
			break;
		case 5:
			List<CfMainDto> more = (List<CfMainDto>) msg.obj;
			activity.mainList.addAll(more);
			// An empty page leaves pageIndex unchanged, so the next tap asks for the same page
			// again; at page 2 an empty reply means loadMore still requests 3.
			if (more.size() > 0) {
				activity.pageIndex++;
			}
			break;
		case 2:
			Toast.makeText(activity, "获取失败", Toast.LENGTH_SHORT).show();
			break;
		}
		// Runs for every what value, including errors and unknown codes, so the footer and list
		// always redraw.
		activity.moreText.setVisibility(activity.hasMore ? View.VISIBLE : View.GONE);
		activity.listAdapter.notifyDataSetChanged();
	}
}
