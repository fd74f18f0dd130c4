/*
 * Click handler that MatchAdapter wraps in a ClickSpan, passed with the home name for a status-99
 * match whose home score is greater.
 */
package com.example.ydsport.adapter;

import android.view.View;

class HomeWinClickListener implements View.OnClickListener {
	
	final MatchAdapter adapter;
	
	HomeWinClickListener(MatchAdapter adapter) {
		this.adapter = adapter;

	}
	

	public void onClick(View v) {
		
		
	}

}
