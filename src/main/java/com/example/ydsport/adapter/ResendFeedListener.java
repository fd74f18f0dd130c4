/*
 * Re-sends a feed entry that failed to send. It sets dto's status to 1 and broadcasts the
 * create.feed.again action with the entry attached. It then turns the status label into blue
 * sending text and makes it unclickable.
 */
package com.example.ydsport.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.bean.CfMainDto;

/**
 * 重新发送失败信息的点击监听器
 */
class ResendFeedListener implements View.OnClickListener {

	final FriendCircleAdapter adapter;
	private final CfMainDto dto;
	private final TextView statusView;

	ResendFeedListener(FriendCircleAdapter adapter, CfMainDto dto, TextView statusView) {
		this.adapter = adapter;
		this.dto = dto;
		this.statusView = statusView;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent("com.ydsport.action.cf.create.feed.again");
		// The status is set before the entry is put into the intent, so the broadcast carries
		// status 1.
		dto.setStatus(1);

		intent.putExtra("cfMainDto", dto);
		adapter.context.sendBroadcast(intent);
		// 让信息是在实际发送中
		statusView.setText("正在发送。。。");
		statusView.setTextColor(adapter.context
				.getResources().getColor(R.color.blue));
		// The label only becomes clickable again if other code resets it.
		statusView.setClickable(false); // 防止重复点击
	}
}
