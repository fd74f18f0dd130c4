/*
 * Caches the child views of one gift row. GiftListAdapter fills them when it first inflates the
 * row and reads them back from the view tag on reuse.
 */
package com.example.ydsport.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class GiftViewHolder {
    ImageView shareButton;
    Button exchangeButton;
    ImageView imageView;
    TextView nameView;
    TextView statusView;
    TextView timeView;
    TextView getTimeView;
    TextView addressView;
    final GiftListAdapter adapter;

    GiftViewHolder(GiftListAdapter adapter) {
        this.adapter = adapter;
    }
}
