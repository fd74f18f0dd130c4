/*
 * Holds view references for a ChatMessageAdapter row: four row layouts, three text views, two
 * image views, two horizontal scroll views and two CircularImage views. The constructor sets only
 * the adapter reference, so every view field stays null until assigned.
 */
package com.example.ydsport.adapter;

import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ydsport.view.CircularImage;

class HomeViewHolder {
    final ChatMessageAdapter host;
    protected LinearLayout firstRow;
    protected LinearLayout secondRow;
    protected LinearLayout thirdRow;
    protected LinearLayout fourthRow;
    protected TextView titleText;
    protected ImageView iconOne;
    protected ImageView iconTwo;
    protected TextView subtitleText;
    protected TextView countText;
    protected HorizontalScrollView scrollOne;
    protected HorizontalScrollView scrollTwo;
    protected CircularImage avatarImage;
    protected CircularImage coverImage;
    HomeViewHolder(ChatMessageAdapter host) {
        this.host = host;
    }
}
