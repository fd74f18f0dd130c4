/*
 * Feeds a two-level expandable list from a list of NearByDto groups, where each group's children
 * are the NbLstMsgDto entries in its getListNbLstMsgDto list. Counts, items and views are all read
 * straight from that shared list at call time, so it must not change between a count query and the
 * matching view calls. Each row view is inflated once, given a holder as its tag and rebound on
 * reuse. Child rows show an avatar, name and signature, and group headers show the group name and
 * child count.
 */
package com.example.ydsport.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.bean.NbLstMsgDto;
import com.example.ydsport.bean.NearByDto;
import com.example.ydsport.utils.ImageLoader2;

import java.util.List;

public class NearbyExpandableAdapter extends BaseExpandableListAdapter {
    /**
     * Held by reference as given. Every group needs a non-null child list, since counts and views
     * call size and get on it without checks.
     */
    private List<NearByDto> groups;
    private Context context;
    private LayoutInflater inflater;
    public NearbyExpandableAdapter(Context context, List<NearByDto> groups) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.groups = groups;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getListNbLstMsgDto().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, matching hasStableIds returning false, so an id only identifies
        // a row while the data stays in place.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        NearFriendHolder3 holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.near_friend_item,
                    null);
            holder = new NearFriendHolder3(this);
            holder.actionIcon = (ImageView) convertView
                    .findViewById(R.id.iv_call_action);
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_call_name);
            holder.signText = (TextView) convertView.findViewById(R.id.tv_call_data);

            convertView.setTag(holder);
        } else {
            holder = (NearFriendHolder3) convertView.getTag();
        }
        // Binds avatar, name and signature from the child at groupPosition/childPosition, loading
        // the avatar from its header URL through ImageLoader2.
        ImageLoader2.displayImage(holder.actionIcon, ((NbLstMsgDto) groups.get(groupPosition).getListNbLstMsgDto().get(childPosition)).getHeaderUrl());
        holder.nameText.setText(((NbLstMsgDto) groups.get(groupPosition).getListNbLstMsgDto().get(childPosition)).getName());
        holder.signText.setText(((NbLstMsgDto) groups.get(groupPosition).getListNbLstMsgDto().get(childPosition)).getSign());
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {

        return groups.get(groupPosition).getListNbLstMsgDto().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        NearGroupHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.neargroupitem, null);
            holder = new NearGroupHolder(this);

            holder.groupNameText = (TextView) convertView
                    .findViewById(R.id.groupName);
            holder.countText = (TextView) convertView.findViewById(R.id.number);


            convertView.setTag(holder);
        } else {
            holder = (NearGroupHolder) convertView.getTag();
        }
        holder.groupNameText.setText(groups.get(groupPosition).getGroupName());
        // The count is turned into a String first, because TextView.setText(int) would treat a
        // bare int as a string resource id; for example, five children show "5".
        holder.countText.setText(new StringBuilder().append(groups.get(groupPosition).getListNbLstMsgDto().size()).toString());
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
