/*
 * Starts MeOtherNameTActivity for the group at the captured position. It passes the id of the
 * group's first match as "id" and the group id as "idid".
 */
package com.example.ydsport.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.ydsport.activity.me.MeOtherNameTActivity;

class MatchNameClickListener implements View.OnClickListener {
	
	final MatchAdapter adapter;
	private final int position;
	

	MatchNameClickListener(MatchAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, MeOtherNameTActivity.class);
		Bundle bundle = new Bundle();
		// Both values are read when the click happens, and the group must still hold at least one
		// match at that time.
		bundle.putInt("id", adapter.matches.get(position).getMatchList().get(0).getId());
		bundle.putInt("idid", adapter.matches.get(position).getGroupId());
		intent.putExtras(bundle);
		adapter.context.startActivity(intent);
		
		
	}
}
