/*
 * Caches one score row's logo, name and time views together with the owning ScoreListAdapter.
 */
package com.example.ydsport.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ScoreItemHolder{
	ImageView logo;
	TextView name;
	TextView time;
	final ScoreListAdapter adapter;
	ScoreItemHolder(ScoreListAdapter _adapter){
		adapter = _adapter;
	}
}
