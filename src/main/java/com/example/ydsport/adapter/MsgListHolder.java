/*
 * Holds a ListView, a title view and a content view for one CfMsgAdapter row.
 */
package com.example.ydsport.adapter;

import android.widget.ListView;
import android.widget.TextView;

class MsgListHolder {
    
    protected ListView listView;
    protected TextView titleView;
    protected TextView contentView;
    final CfMsgAdapter adapter;

    MsgListHolder(CfMsgAdapter adapter) {
        this.adapter = adapter;
    }
}
