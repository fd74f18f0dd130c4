/*
 * Caches the group name label and member grid of one GroupDrawAdapter row, so reused rows skip
 * findViewById.
 */
package com.example.ydsport.adapter;

import android.widget.GridView;
import android.widget.TextView;

class GroupDrawViewHolder {
    final GroupDrawAdapter owner;
    TextView groupNameView;
    GridView gridView;

    GroupDrawViewHolder(GroupDrawAdapter groupDrawAdapter)
    {
        this.owner = groupDrawAdapter;
    }
}
