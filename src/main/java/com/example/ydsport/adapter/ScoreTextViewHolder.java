/*
 * Groups three text views for a row of MatchAdapter2, together with a final reference to that
 * adapter.
 */
package com.example.ydsport.adapter;

import android.widget.TextView;

class ScoreTextViewHolder{
	protected TextView firstText;
	protected TextView secondText;
	protected TextView thirdText;
	final MatchAdapter2 adapter;
	
	ScoreTextViewHolder(MatchAdapter2 adapter){
		this.adapter = adapter;	
	}
}
