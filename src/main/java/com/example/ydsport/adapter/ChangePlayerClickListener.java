/*
 * Item click listener for one group's grid in GroupDrawAdapter. It broadcasts
 * UPDATE_DATA_FOR_CHECK_CHANGE_PLAYER with the group index and the tapped cell position, leaving
 * the data change to whichever receiver handles it.
 */
package com.example.ydsport.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * 点击小组的一个成员，便调用更改小组数据的方法
 */
class ChangePlayerClickListener implements AdapterView.OnItemClickListener {
    final GroupDrawAdapter owner;
    private final int groupIndex;
    ChangePlayerClickListener(GroupDrawAdapter owner, int groupIndex) {
        this.owner = owner;
        this.groupIndex = groupIndex;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
        Intent intent = new Intent("UPDATE_DATA_FOR_CHECK_CHANGE_PLAYER");
        intent.putExtra("dataListIndex", groupIndex);
        intent.putExtra("gridViewPosion", i);
        owner.activity.sendBroadcast(intent);
    }
}
