/*
 * Holds the three text views of one summary row so ScoreStaticAdapter finds them once per inflated
 * view.
 */
package com.example.ydsport.adapter;

import android.widget.TextView;

//总排行viewholder
class ScoreStaticViewHolder{
	protected TextView nameText;
	protected TextView timesText;
	protected TextView percentText;
	
	final ScoreStaticAdapter adapter;
	
	ScoreStaticViewHolder(ScoreStaticAdapter adapter){
		this.adapter = adapter;
	}
}
