/*
 * Holder for a MessageAdapter row's avatar, name, two buttons and layout, so a reused row need not
 * look them up again.
 */
package com.example.ydsport.adapter;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ydsport.view.CircularImage;

class NearFriendHolder
{
    protected CircularImage avatar;
    protected Button actionButton;
    final MessageAdapter owner;
    protected TextView nameView;
    protected Button secondButton;
    protected LinearLayout layout;

    NearFriendHolder(MessageAdapter owner2)
    {
        this.owner = owner2;
    }
}
