/*
 * Shows nearby users as a flat list of NbLstMsgDto rows. It starts with an empty list until
 * setItems swaps one in. Each getView reuses a recycled row through its NearbyItemHolder tag and
 * then rebinds all six views, so no value from an earlier row survives.
 */
package com.example.ydsport.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.bean.NbLstMsgDto;
import com.example.ydsport.utils.ImageLoader2;
import com.example.ydsport.view.CircularImage;

import java.util.ArrayList;

public class NearbyListAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<NbLstMsgDto> items;
    public NearbyListAdapter(Context context) {
        this.context = context;
        items = new ArrayList<NbLstMsgDto>();
    }

    /**
     * Keeps the caller's list by reference, not a copy; the list shows the new rows on the next
     * notifyDataSetChanged or relayout.
     */
    public void setItems(ArrayList<NbLstMsgDto> items) {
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
        NearbyItemHolder holder;
        if (convertView == null) {
            holder = new NearbyItemHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.nearby_main_list_item, null);
            holder.logo = (CircularImage) convertView.findViewById(R.id.iv_logo);
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
            holder.distanceText = (TextView) convertView.findViewById(R.id.tv_distance);
            holder.lastLoginText = (TextView) convertView.findViewById(R.id.tv_time);
            holder.signText = (TextView) convertView.findViewById(R.id.tv_sign);
            holder.addText = (TextView) convertView.findViewById(R.id.tv_add);
            convertView.setTag(holder);
        } else {
            holder = (NearbyItemHolder) convertView.getTag();
        }
        // Both branches set visibility so a recycled row never keeps another user's state.
        // INVISIBLE keeps the add text's space in the layout, unlike GONE.
        if (items.get(position).getIsFriend() != 0) {
            holder.addText.setVisibility(View.INVISIBLE);
        } else {
            holder.addText.setVisibility(View.VISIBLE);

        }
        ImageLoader2.displayImage(holder.logo, items.get(position).getHeaderUrl());
        holder.nameText.setText(items.get(position).getName());
        holder.signText.setText(items.get(position).getSign());
        holder.lastLoginText.setText(items.get(position).getLastLoginTime());
        // A distance of -1 marks a missing location and shows the fixed message. Any other value
        // is printed with a "km" suffix, so 3 becomes "3km".
        if (items.get(position).getDist() != -1) {
            holder.distanceText.setText(new StringBuilder().append(items.get(position).getDist()).append("km").toString());
        } else {
            holder.distanceText.setText("无法获的地理位置");
        }
        return convertView;
    }
}
