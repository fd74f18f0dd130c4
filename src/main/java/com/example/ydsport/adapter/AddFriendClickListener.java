/*
 * Click handler for a MessageAdapter row: while the row's flag is set, it builds a handle request
 * URL with the row's user id and passes it, with the row position, to owner.respond.
 */
package com.example.ydsport.adapter;

import android.view.View;

import com.example.ydsport.bean.AllTuiMessage;

class AddFriendClickListener implements View.OnClickListener
{
    final MessageAdapter owner;
    private final int position;

    AddFriendClickListener(MessageAdapter owner, int paramInt)
    {
        this.owner = owner;
        this.position = paramInt;
    }

    public void onClick(View paramView)
    {
        // Once AddFriendHandler clears the flag after a success, clicks on this row do nothing.
        if (((AllTuiMessage)this.owner.messages.get(this.position)).isFlag())
        {
            String url = "http://phoneapi.example/user/UserHandle.ashx?m=31&user_id=" + ((AllTuiMessage)this.owner.messages.get(this.position)).getId();
            this.owner.respond(url, this.position);
        }
    }
}
