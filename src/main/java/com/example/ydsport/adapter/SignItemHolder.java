/*
 * Caches a sign row's project, name, time and status views and the owning SignListAdapter.
 */
package com.example.ydsport.adapter;

import android.widget.TextView;

class SignItemHolder{
	TextView project;
	TextView name;
	TextView time;
	TextView statusReal;
	final SignListAdapter adapter;
	SignItemHolder(SignListAdapter _adapter){
		adapter = _adapter;
	}
}
