/*
 * List adapter showing each match's name, date and status name in three text fields of a recycled
 * row layout. The list passed to the constructor is used directly and must not be null, since
 * getCount calls size on it.
 */
package com.example.ydsport.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.bean.MeMatchDto;

import java.util.List;

public class MatchAdapter2 extends BaseAdapter {

    private Context context;
    /**
     * Held by reference, so changes to the caller's list show on the next redraw.
     */
    private List<MeMatchDto> matches;
    private LayoutInflater inflater;

    public MatchAdapter2(Context context,List<MeMatchDto> matches) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.matches = matches;
    }

    public int getCount() {
        return matches.size();
    }

    public Object getItem(int position) {
        return matches.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ScoreTextViewHolder holder = null;
        // Views are looked up only when a row is inflated; reused rows get their holder back from
        // the view tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.call_match_goitemlist, null);
            holder = new ScoreTextViewHolder(this);
            holder.firstText=(TextView) convertView.findViewById(R.id.tv_call_name);
            holder.secondText=(TextView) convertView.findViewById(R.id.tv_call_data);
            holder.thirdText=(TextView) convertView.findViewById(R.id.tv_statue);
            convertView.setTag(holder);
        } else {
            holder = (ScoreTextViewHolder) convertView.getTag();
        }
        // All three fields are set on each bind, so a recycled row doesn't keep another match's
        // text.
        holder.firstText.setText(matches.get(position).getName());
        holder.secondText.setText(matches.get(position).getMatchDate());
        holder.thirdText.setText(matches.get(position).getStatusName());
        return convertView;
    }
}
