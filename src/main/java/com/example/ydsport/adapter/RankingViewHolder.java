/*
 * Caches the three text views of one RankingAdapter row, so reused rows skip findViewById.
 */
package com.example.ydsport.adapter;

import android.widget.TextView;

class RankingViewHolder
{
    final RankingAdapter owner;
    protected TextView scoreView;
    protected TextView projectView;
    protected TextView timeView;

    RankingViewHolder(RankingAdapter rankingAdapter)
    {
        this.owner = rankingAdapter;
    }
}
