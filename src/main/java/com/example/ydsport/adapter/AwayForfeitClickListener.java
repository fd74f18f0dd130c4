/*
 * Click handler that MatchAdapter wraps in a ClickSpan, passed with the home name when a match has
 * status 4.
 */
package com.example.ydsport.adapter;

import android.view.View;

class AwayForfeitClickListener implements View.OnClickListener {
	
	final MatchAdapter adapter;
	
	AwayForfeitClickListener(MatchAdapter adapter) {
		this.adapter = adapter;

	}
	

	public void onClick(View v) {
		
		
	}

}
