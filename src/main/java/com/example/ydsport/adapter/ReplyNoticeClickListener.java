/*
 * Click handler attached to a message's yesButton. It sends a request with m=10 and the row's
 * notice id through the adapter's fetchData, and shows the shared progress dialog until
 * MeMessageHandler dismisses it.
 */
package com.example.ydsport.adapter;

import android.view.View;

class ReplyNoticeClickListener implements View.OnClickListener{
	final MeMessageAdapter adapter;
	private final int position;
	
	ReplyNoticeClickListener(MeMessageAdapter adapter, int position){
		this.adapter = adapter;
		this.position = position;
	}
	
	
	@Override
	public void onClick(View v) {
		String url = "http://phoneapi.service.example/user/UserHandle.ashx?m=10&notice_id="+adapter.messages.get(position).getId();
		adapter.dialog.showDialog("");
		adapter.fetchData(url);
	}
	
}
