/*
 * Caches the avatar and message views of one CfMsgAdapter2 row. The message view's own tag carries
 * its saved layout values.
 */
package com.example.ydsport.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class CfMsgViewHolder {

    protected ImageView avatarView;
    protected TextView messageView;
    
    final CfMsgAdapter2 adapter;

    CfMsgViewHolder(CfMsgAdapter2 adapter) {
        this.adapter = adapter;
    }
}
