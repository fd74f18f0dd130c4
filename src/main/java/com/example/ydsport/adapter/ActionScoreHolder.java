/*
 * Keeps the style label and nested schedule ListView of one ActionScoreAdapter row so recycled
 * views skip findViewById.
 */
package com.example.ydsport.adapter;

import android.widget.ListView;
import android.widget.TextView;

class ActionScoreHolder {
    protected TextView styleView;
    protected ListView listView;
    final ActionScoreAdapter adapter;


    ActionScoreHolder(ActionScoreAdapter adapter) {
        this.adapter = adapter;
    }
}
