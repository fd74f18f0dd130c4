/*
 * Click handler that MatchAdapter wraps in a ClickSpan, passed with the away name for a status-99
 * match whose home score is not greater.
 */
package com.example.ydsport.adapter;

import android.view.View;

class AwayWinClickListener implements View.OnClickListener {
	
	final MatchAdapter adapter;
	
	AwayWinClickListener(MatchAdapter adapter) {
		this.adapter = adapter;

	}
	

	public void onClick(View v) {
		
		
	}

}
