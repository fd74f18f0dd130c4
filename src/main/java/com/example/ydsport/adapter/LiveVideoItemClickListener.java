/*
 * Handles taps on a video inside a category row's grid. position picks the category and
 * itemPosition picks the video within it, both taken from the adapter's categories list. Depending
 * on the app-wide liveListType and the video's typeId, it opens LiveAblumDetilActivity or
 * LiveDetilActivity with that video's id.
 */
package com.example.ydsport.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.example.ydsport.activity.live.LiveAblumDetilActivity;
import com.example.ydsport.activity.live.LiveDetilActivity;
import com.example.ydsport.utils.Application_ttd;

class LiveVideoItemClickListener implements AdapterView.OnItemClickListener {
    private final int position;
    final LiveCategoryAdapter adapter;

    LiveVideoItemClickListener(LiveCategoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onItemClick(AdapterView<?> parent,
            View view, int itemPosition, long id) {
        // Only liveListType 1 together with typeId "2" takes this branch. Every other combination
        // goes to the detail screen. For example, liveListType 1 with typeId "1" opens
        // LiveDetilActivity.
        if (Application_ttd.getInstance().liveListType == 1
                && adapter.categories.get(
                        position)
                        .getListLiveVideoDto()
                        .get(itemPosition).getTypeId()
                        .equals("2")) {
            Toast.makeText(adapter.context, "等待专辑列表界面跳转", Toast.LENGTH_LONG)
                    .show();
            Intent intent = new Intent(adapter.context,
                    LiveAblumDetilActivity.class);
            Bundle bundle = new Bundle();
            // In this branch the video id goes under the key "TypeId", along with the video name,
            // while the detail branch puts the id under "id".
            bundle.putInt("TypeId", adapter.categories
                    .get(position).getListLiveVideoDto()
                    .get(itemPosition).getId());
            bundle.putString(
                    "name",
                    adapter.categories
                            .get(position)
                            .getListLiveVideoDto()
                            .get(itemPosition).getName());
            intent.putExtras(bundle);
            adapter.context.startActivity(intent);
        } else {
            Intent intent = new Intent(adapter.context, LiveDetilActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("id", adapter.categories.get(position)
                    .getListLiveVideoDto().get(itemPosition).getId());
            intent.putExtras(bundle);
            adapter.context.startActivity(intent);
        }
    }
}
