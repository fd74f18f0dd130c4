/*
 * Caches one register row's photo, name, second name, card number and status views, and the owning
 * RegisterListAdapter.
 */
package com.example.ydsport.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class RegisterItemHolder {
	ImageView photo;
	TextView name;
	TextView secondName;
	TextView cardNumber;
	ImageView status;
	final RegisterListAdapter adapter;
	RegisterItemHolder(RegisterListAdapter _adapter){
		adapter = _adapter;
	}
}
