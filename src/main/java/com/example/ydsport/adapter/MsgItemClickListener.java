/*
 * Starts CFSingleActivity with the msgId of the clicked inner message item, found in the
 * CfLstMsgDto at the captured outer position of CfMsgAdapter's items.
 */
package com.example.ydsport.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.example.ydsport.activity.cf.CFSingleActivity;
import com.example.ydsport.bean.CfLstMsgDto;
import com.example.ydsport.bean.CfLstMsgItemDto;

class MsgItemClickListener implements AdapterView.OnItemClickListener {
    
    private final int position;
    final CfMsgAdapter outerAdapter;

    MsgItemClickListener(CfMsgAdapter adapter, int position) {
        outerAdapter = adapter;
        this.position = position;
    }

    public void onItemClick(AdapterView<?> adapter, View view, int item, long id) {
        Intent intent = new Intent(outerAdapter.context, CFSingleActivity.class);
        Bundle bundle = new Bundle();
        // position picks the outer entry and item the inner one. For example, outer 2 with inner 0
        // sends the first message id of the third entry.
        bundle.putString("msgId", ((CfLstMsgItemDto) ((CfLstMsgDto) outerAdapter.items.get(position)).getCfLstMsgItemDto().get(item)).getMsgId());
        intent.putExtras(bundle);
        outerAdapter.context.startActivity(intent);

    }
}
