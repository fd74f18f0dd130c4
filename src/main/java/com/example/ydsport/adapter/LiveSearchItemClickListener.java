/*
 * Opens LiveDetilActivity for a tapped search result and passes the result's integer id under the
 * key "id".
 */
package com.example.ydsport.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.example.ydsport.activity.live.LiveDetilActivity;

class LiveSearchItemClickListener implements AdapterView.OnItemClickListener {
    private final int position;
    final LiveSearchResultAdapter adapter;

    LiveSearchItemClickListener(LiveSearchResultAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onItemClick(AdapterView<?> parent,
            View view, int itemPosition, long id) {
        Intent intent = new Intent(adapter.context, LiveDetilActivity.class);
        Bundle bundle = new Bundle();
        // itemPosition indexes results directly, because the grid shows every result in list
        // order.
        bundle.putInt("id", adapter.results.get(itemPosition).getId());
        intent.putExtras(bundle);
        adapter.context.startActivity(intent);
    }

}
