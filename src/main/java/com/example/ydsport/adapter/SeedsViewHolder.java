/*
 * Caches the name label and outline layout of one SeedsAdapter cell, so reuse skips findViewById.
 */
package com.example.ydsport.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

class SeedsViewHolder {
    final SeedsAdapter owner;
    TextView nameView;
    LinearLayout layout;

    SeedsViewHolder(SeedsAdapter seedsAdapter) {
        this.owner = seedsAdapter;
    }
}
