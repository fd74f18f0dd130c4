/*
 * Click handler for one message row: it builds a request with m=11 and that row's notice id, shows
 * the adapter's progress dialog, then passes the URL to the adapter's background fetch.
 */
package com.example.ydsport.adapter;

import android.view.View;

 class DeleteNoticeClickListener implements View.OnClickListener{
	/**
	 * Row index fixed when getView attached this listener.
	 */
	private final int position;
	final MeMessageAdapter adapter;
	
	DeleteNoticeClickListener(MeMessageAdapter adapter, int position){
		this.adapter = adapter;
		this.position = position;
	}
	@Override
	public void onClick(View v) {
		String url = "http://phoneapi.service.example/user/UserHandle.ashx?m=11&notice_id="+adapter.messages.get(position).getId();
		adapter.dialog.showDialog("");
		adapter.fetchData(url);
	}
}
