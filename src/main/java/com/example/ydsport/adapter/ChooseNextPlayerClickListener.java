/*
 * Item click listener for one group's member grid in ChooseGroupAdapter. It broadcasts
 * UPDATE_DATA_FOR_CHECK_NEXT_PLAYER with dataListIndex set to the group index and gridViewPosion
 * set to the tapped cell, leaving the update to the receiver.
 */
package com.example.ydsport.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * 点击小组的一个成员，便进行调用组员调整方法
 */

class ChooseNextPlayerClickListener implements AdapterView.OnItemClickListener {
    final ChooseGroupAdapter owner;
    private final int groupIndex;
    ChooseNextPlayerClickListener(ChooseGroupAdapter owner, int groupIndex) {
        this.owner = owner;
        this.groupIndex = groupIndex;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
        Intent intent = new Intent("UPDATE_DATA_FOR_CHECK_NEXT_PLAYER");
        intent.putExtra("dataListIndex", groupIndex);
        intent.putExtra("gridViewPosion", i);
        owner.activity.sendBroadcast(intent);
    }
}
