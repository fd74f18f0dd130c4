/*
 * Click handler that broadcasts a "clear" intent with its stored row position in the "position"
 * extra, leaving the removal to whichever receiver listens for it.
 */
package com.example.ydsport.adapter;

import android.content.Intent;
import android.view.View;

class ClearClickListener
        implements View.OnClickListener
{
    final MessageAdapter owner;
    private final int position;

    ClearClickListener(MessageAdapter owner, int paramInt)
    {
        this.owner = owner;
        this.position = paramInt;
    }

    public void onClick(View paramView)
    {
        Intent localIntent = new Intent("clear");
        localIntent.putExtra("position", this.position);
        this.owner.context.sendBroadcast(localIntent);
    }
}
