/*
 * Holds a single text view for a SignListAdapter row.
 */
package com.example.ydsport.adapter;

import android.widget.TextView;

class SignTextHolder {
	TextView text;
	final SignListAdapter adapter;
	SignTextHolder(SignListAdapter _adapter){
		adapter = _adapter;
	}
}
