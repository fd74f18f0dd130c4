/*
 * Caches the group name label and member grid of one ChooseGroupAdapter row, so a reused row skips
 * findViewById.
 */
package com.example.ydsport.adapter;

import android.widget.GridView;
import android.widget.TextView;

class ChooseGroupViewHolder {
    final ChooseGroupAdapter owner;
    TextView groupNameView;
    GridView gridView;

    ChooseGroupViewHolder(ChooseGroupAdapter chooseGroupAdapter) {
        this.owner = chooseGroupAdapter;
    }

}
