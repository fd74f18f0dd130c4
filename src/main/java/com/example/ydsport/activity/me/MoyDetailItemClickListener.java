/*
 * Opens MeMoyListActivity for a tapped row, passing both the row's id and the whole row object as
 * extras.
 */
package com.example.ydsport.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.example.ydsport.bean.MoyDto;

import java.io.Serializable;

class MoyDetailItemClickListener implements AdapterView.OnItemClickListener {
    MoyDetailItemClickListener(final MeMyMoyDetilActivity activity) {
        this.activity=activity;
    }

    final MeMyMoyDetilActivity activity;

    @Override
    public void onItemClick(AdapterView<?> adapter, View view, int num,
                            long id) {
        Intent intent2 = new Intent(activity,
                MeMoyListActivity.class);
        Bundle bundle = new Bundle();
        // num includes header rows, so subtracting getHeaderViewsCount maps it into dataList. num
        // 2 with one header reads item 1.
        bundle.putInt("id",
                ((MoyDto) activity.dataList.get(num - activity. listView.getHeaderViewsCount())).getId());
        // The item is cast to Serializable, so every dataList element must implement it or the
        // cast throws.
        bundle.putSerializable("MoyDto", (Serializable) activity.dataList.get(num - activity. listView.getHeaderViewsCount()));
        intent2.putExtras(bundle);
        activity.startActivity(intent2);
    }
}
