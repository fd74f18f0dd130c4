/*
 * Caches a friend row's avatar, name and sign views for NearFriendAdapter2, with a reference to
 * that adapter.
 */
package com.example.ydsport.adapter;

import android.widget.TextView;

import com.example.ydsport.view.CircularImage;

class NearFriendHolder2 {
	protected CircularImage avatar;
	protected TextView name;
	protected TextView sign;
	final NearFriendAdapter2 adapter;
	NearFriendHolder2(NearFriendAdapter2 _adapter){
		adapter = _adapter;
	}
}
