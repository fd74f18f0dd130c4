/*
 * List adapter for ranking entries; each recycled row shows an entry's name, description and
 * creation date in three text views.
 */
package com.example.ydsport.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.bean.MeRankingDataDto;

import java.util.List;

public class RankingAdapter extends BaseAdapter {

    private Context context;
    /**
     * Used by reference and must be non-null, since getCount calls size on it.
     */
    private List<MeRankingDataDto> items;
    private LayoutInflater inflater;

    public RankingAdapter(Context context,List<MeRankingDataDto> items) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RankingViewHolder holder = null;
        // Lookups happen only on inflation; reused rows get their holder back from the view tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.me_clear_item, null);
            holder = new RankingViewHolder(this);
            holder.scoreView=(TextView) convertView.findViewById(R.id.score);
            holder.projectView=(TextView) convertView.findViewById(R.id.project);
            holder.timeView=(TextView) convertView.findViewById(R.id.time);
            convertView.setTag(holder);
        } else {
            holder = (RankingViewHolder) convertView.getTag();
        }

        // The field names don't match their content: scoreView gets the name, projectView the
        // description and timeView the created date.
        holder.scoreView.setText(items.get(position).getName());
        holder.projectView.setText(items.get(position).getDescription());
        holder.timeView.setText(items.get(position).getCreatedDate());
        return convertView;
    }
}
