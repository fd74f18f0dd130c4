/*
 * Caches the single name text view of a ScoreItemAdapter row, stored as that row's tag.
 */
package com.example.ydsport.adapter;

import android.widget.TextView;

class ScoreItemHolder2 {
    final ScoreItemAdapter adapter;
    protected TextView nameText;
    ScoreItemHolder2(ScoreItemAdapter scoreItemAdapter) {
        this.adapter = scoreItemAdapter;
    }
}
