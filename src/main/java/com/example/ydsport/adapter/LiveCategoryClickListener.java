/*
 * Opens LiveAblumActivity when a category header is tapped. A category whose typeId is "2" opens
 * it with no extras. Any other category passes its name and typeId in a bundle.
 */
package com.example.ydsport.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.ydsport.activity.live.LiveAblumActivity;

class LiveCategoryClickListener implements View.OnClickListener {
    private final int position;
    final LiveCategoryAdapter adapter;

    LiveCategoryClickListener(LiveCategoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // equals is called on getTypeId(), so a null typeId throws NullPointerException here.
        if (adapter.categories.get(position)
                .getTypeId().equals("2")) {
            Intent intent = new Intent(adapter.context,
                    LiveAblumActivity.class);
            adapter.context.startActivity(intent);
        } else {
            Intent intent = new Intent(adapter.context,
                    LiveAblumActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("name",
                    adapter.categories.get(position).getName());
            // The extra keys are case-sensitive, so the receiver has to read exactly "name" and
            // "TypeId".
            bundle.putString(
                    "TypeId",
                    adapter.categories
                            .get(position).getTypeId());
            System.out.println("-----TypeId-----------"
                    + adapter.categories.get(
                            position).getTypeId());
            intent.putExtras(bundle);
            adapter.context.startActivity(intent);
        }
    }
}
