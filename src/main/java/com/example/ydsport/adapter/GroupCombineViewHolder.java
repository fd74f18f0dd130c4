/*
 * Caches the name, win-count label and outline layout of one GroupCombineAdapter cell, so reused
 * cells skip findViewById.
 */
package com.example.ydsport.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

class GroupCombineViewHolder {
    final GroupCombineAdapter owner;
    TextView nameView;
    TextView winTimeView;
    LinearLayout layout;

    GroupCombineViewHolder(GroupCombineAdapter groupCombineAdapter)
    {
        this.owner = groupCombineAdapter;
    }
}
