/*
 * Caches the icon, name and signature text views of one NearbyExpandableAdapter child row, stored
 * as that row view's tag for reuse.
 */
package com.example.ydsport.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class NearFriendHolder3 {
    final NearbyExpandableAdapter adapter;
    protected ImageView actionIcon;
    protected TextView nameText;
    protected TextView signText;
    NearFriendHolder3(NearbyExpandableAdapter nearbyExpandableAdapter) {
        this.adapter = nearbyExpandableAdapter;
    }

}
