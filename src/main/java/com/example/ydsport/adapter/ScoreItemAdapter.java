/*
 * Lists ScoreItem entries as single text rows whose colour shows selection. Rows are inflated once
 * with a ScoreItemHolder2 tag and then rebound. The list is held by reference, so a caller that
 * changes an entry's selected state sees it on the next redraw.
 */
package com.example.ydsport.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.bean.ScoreItem;

import java.util.List;

/**
 * 类描述：列表适配器
 */
public class ScoreItemAdapter extends BaseAdapter {
    private Context context;
    private List<ScoreItem> items;

    private LayoutInflater inflater;

    public ScoreItemAdapter(Context context, List<ScoreItem> items) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ScoreItemHolder2 holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.scoreitem1,
                    null);
            holder = new ScoreItemHolder2(this);
            holder.nameText = (TextView) convertView.findViewById(R.id.name);
            convertView.setTag(holder);
        } else {
            holder = (ScoreItemHolder2) convertView.getTag();
        }
        holder.nameText.setText(items.get(position).getName());
        // Colour is set in both branches because rows are recycled. Unselected items get
        // color_333333 and selected ones get tv_true, overwriting whatever the reused view last
        // showed.
        if (!items.get(position).isSelected()) {
            holder.nameText.setTextColor(context.getResources().getColor(R.color.color_333333));
        }
        else
        {
            holder.nameText.setTextColor(context.getResources().getColor(R.color.tv_true));
        }
        return convertView;
    }
}
