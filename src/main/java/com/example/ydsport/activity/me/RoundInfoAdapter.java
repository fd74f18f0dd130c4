/*
 * ListView adapter over MyScoreEveryRoundInfoAct.scores, which it reads afresh on every call.
 * After replacing or changing that list, the activity must call notifyDataSetChanged. Each row is
 * an inflated me_my_score_info_detail_item whose tv_score TextView shows one entry.
 */
package com.example.ydsport.activity.me;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.ydsport.R;

/**
 * 成绩项目Adapter
 */
class RoundInfoAdapter extends BaseAdapter {
    private final MyScoreEveryRoundInfoAct activity;

    RoundInfoAdapter(MyScoreEveryRoundInfoAct activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.scores.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.scores.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, so they change whenever the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RoundInfoViewHolder holder;
        // New rows are inflated once and their TextView is cached in a RoundInfoViewHolder tag.
        // Recycled rows reuse that tag and skip findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity.context)
                    .inflate(R.layout.me_my_score_info_detail_item, null);
            holder = new RoundInfoViewHolder(activity);
            holder.scoreText = (TextView) convertView.findViewById(R.id.tv_score);
            convertView.setTag(holder);
        } else {
            holder = (RoundInfoViewHolder) convertView.getTag();
        }
        // Each entry is cast to CharSequence, so scores must hold text values.
        holder.scoreText.setText((CharSequence) activity.scores.get(position));
        return convertView;
    }
}
