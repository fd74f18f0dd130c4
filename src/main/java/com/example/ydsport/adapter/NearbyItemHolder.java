/*
 * Caches the logo, name, signature, last-login, distance and add text views of one
 * NearbyListAdapter row, kept as that row's tag.
 */
package com.example.ydsport.adapter;

import android.widget.TextView;

import com.example.ydsport.view.CircularImage;

class NearbyItemHolder {
    final NearbyListAdapter adapter;
    CircularImage logo;
    TextView nameText;
    TextView signText;
    TextView lastLoginText;
    TextView distanceText;
    TextView addText;
    NearbyItemHolder(NearbyListAdapter nearbyListAdapter) {
        this.adapter = nearbyListAdapter;
    }
}
