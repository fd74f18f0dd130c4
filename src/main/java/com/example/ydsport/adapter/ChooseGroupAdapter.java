/*
 * List adapter that shows one row per group, each with a name label and a grid of that group's
 * members; taps in a grid are reported by broadcast through ChooseNextPlayerClickListener. Each
 * getView builds a fresh GroupCombineAdapter for the row's grid, so the member grid follows the
 * current groups list on each redraw.
 */
package com.example.ydsport.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.bean.MeChooseGroupDrawDto;

import java.util.ArrayList;

/**
 * 保存小分组信息
 */
public class ChooseGroupAdapter extends BaseAdapter {

    /**
     * Package-visible so ChooseNextPlayerClickListener can send broadcasts through it.
     */
    Activity activity;
    private ArrayList<MeChooseGroupDrawDto> groups;
    public ChooseGroupAdapter(Activity activity){
        this.activity = activity;
        groups = new ArrayList<MeChooseGroupDrawDto>();
    }

    /**
     * The listener stores groupIndex, so it is rebound on each getView; without this, a recycled
     * row would report its old group.
     */
    private void bindGridListener(GridView gridView, int groupIndex) {
        gridView.setOnItemClickListener(new ChooseNextPlayerClickListener(this, groupIndex));
    }

    /**
     * A null list is ignored and the previous groups are kept; a non-null list is held by
     * reference.
     */
    public void setGroups(ArrayList<MeChooseGroupDrawDto> items){
        if(items != null){
            this.groups = items;
        }
    }

    @Override
    public int getCount() {
        return groups.size();
    }

    @Override
    public Object getItem(int arg0) {
        return groups.get(arg0);
    }
    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @SuppressWarnings("static-access")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        //提高listview运行效率,重用convertView，而不是每次都需要重新加载布局
        ChooseGroupViewHolder holder = null;
        if (convertView == null) {
            //使用ViewHolder减少控件的重复加载。
            holder = new ChooseGroupViewHolder(this);
            convertView = LayoutInflater.from(activity).inflate(R.layout.me_match_choose_next_group_player_act_item,null);
            holder.groupNameView = (TextView) convertView.findViewById(R.id.tv_group_name);
            holder.gridView = (GridView) convertView.findViewById(R.id.grid_view);
            //使用setTag()方法避免每次加载都需要重新获取布局，节约资源
            convertView.setTag(holder);
        } else {
            holder = (ChooseGroupViewHolder) convertView.getTag();
        }

        //绑定gridview单机事件
        bindGridListener(holder.gridView, position);

        //使用自定义内容适配器类把组合数据交给GridView显示
        GroupCombineAdapter combineAdapter = new GroupCombineAdapter(activity);
        //设置值
        combineAdapter.setCombines(groups.get(position).getMeGroupCombineDtos());
        // A new adapter replaces the grid's previous one on each bind, since a recycled view may
        // still show another group's members.
        holder.gridView.setAdapter(combineAdapter);

        holder.groupNameView.setText(groups.get(position).getName());
        return convertView;
    }

}
