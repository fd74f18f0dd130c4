/*
 * Click handler that MatchAdapter wraps in a ClickSpan, passed with the away name when a match has
 * status 3.
 */
package com.example.ydsport.adapter;

import android.view.View;

class HomeForfeitClickListener implements View.OnClickListener {
	
	final MatchAdapter adapter;
	
	HomeForfeitClickListener(MatchAdapter adapter) {
		this.adapter = adapter;

	}
	

	public void onClick(View v) {
		
		
	}

}
