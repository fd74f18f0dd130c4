/*
 * Click handler that opens CFPersonAllActivity for the clicked message row, passing the sender's
 * id, name and avatar URL as the extras "id", "name" and "head". The row is read from
 * owner.messages at click time by its stored position, so the list must still hold that index.
 */
package com.example.ydsport.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.ydsport.activity.cf.CFPersonAllActivity;
import com.example.ydsport.bean.AllTuiMessage;

class PersonClickListener
        implements View.OnClickListener
{
    final MessageAdapter owner;
    private final int position;

    PersonClickListener(MessageAdapter owner, int paramInt)
    {
        this.owner = owner;
        this.position = paramInt;
    }

    public void onClick(View paramView)
    {
        Intent localIntent = new Intent(this.owner.context, CFPersonAllActivity.class);
        Bundle localBundle = new Bundle();
        localBundle.putInt("id", ((AllTuiMessage)this.owner.messages.get(this.position)).getId());
        localBundle.putString("name", ((AllTuiMessage)this.owner.messages.get(this.position)).getName());
        localBundle.putString("head", ((AllTuiMessage)this.owner.messages.get(this.position)).getImageurl());
        localIntent.putExtras(localBundle);
        this.owner.context.startActivity(localIntent);
    }
}
