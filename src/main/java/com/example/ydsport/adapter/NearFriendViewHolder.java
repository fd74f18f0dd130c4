/*
 * Caches the avatar, name and signature views of one NearFriendAdapter row; it is stored in the
 * row's tag so reuse skips findViewById.
 */
package com.example.ydsport.adapter;

import android.widget.TextView;

import com.example.ydsport.view.CircularImage;

class NearFriendViewHolder
{
    final NearFriendAdapter owner;
    protected TextView nameView;
    protected TextView signView;
    protected CircularImage avatar;

    NearFriendViewHolder(NearFriendAdapter nearFriendAdapter)
    {
        this.owner = nearFriendAdapter;
    }
}
