/*
 * Caches the group-name and member-count text views of one NearbyExpandableAdapter group header,
 * kept as the header view's tag.
 */
package com.example.ydsport.adapter;

import android.widget.TextView;

class NearGroupHolder {
    final NearbyExpandableAdapter adapter;
    protected TextView countText;
    protected TextView groupNameText;
    NearGroupHolder(NearbyExpandableAdapter nearbyExpandableAdapter) {
        this.adapter = nearbyExpandableAdapter;
    }
}
