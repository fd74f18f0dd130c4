/*
 * Caches the one results grid of LiveSearchResultAdapter's single row, so rebinding skips
 * findViewById.
 */
package com.example.ydsport.adapter;

import com.example.ydsport.view.NoScrollGridView;

class LiveSearchGridHolder {
    protected NoScrollGridView gridView;
    final LiveSearchResultAdapter adapter;

    LiveSearchGridHolder(LiveSearchResultAdapter adapter) {
        this.adapter = adapter;
    }
}
