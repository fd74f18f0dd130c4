/*
 * Tapping a row starts NearbyDetailAct and passes the tapped friend as a Serializable under
 * "myData".
 */
package com.example.ydsport.activity.nearby;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class ItemOpenClickListener implements AdapterView.OnItemClickListener {
    final NearbyMainActivity activity;

    ItemOpenClickListener(NearbyMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, NearbyDetailAct.class);
        Bundle bundle = new Bundle();
        // The list position counts header rows, so the header count is subtracted: with one
        // header, position 1 maps to friends index 0.
        bundle.putSerializable("myData", (Serializable) activity.friends.get(position - activity.listView.getHeaderViewsCount()));
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
