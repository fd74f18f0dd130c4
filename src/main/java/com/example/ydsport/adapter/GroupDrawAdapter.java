/*
 * List adapter for drawn groups: each row shows a group name over a grid of its members, drawn by
 * a fresh SeedsAdapter. A tap on a member is broadcast through ChangePlayerClickListener. One
 * columnCount setting, default 1, is passed to every row's SeedsAdapter as its line count. It also
 * picks the grid width: 3 columns for values 3 to 5, otherwise 4.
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
public class GroupDrawAdapter extends BaseAdapter {

    /**
     * Package-visible so ChangePlayerClickListener can broadcast through it.
     */
    Activity activity;
    private ArrayList<MeChooseGroupDrawDto> groups;
    /**
     * A display mode value, not the grid's column count itself; getView maps it to columns.
     */
    private int columnCount;
    public GroupDrawAdapter(Activity activity){
        columnCount = 1;
        this.activity = activity;
        groups = new ArrayList<MeChooseGroupDrawDto>();
    }

    /**
     * 绑定单击事件
     * @param gridView
     * @param groupIndex
     */
    private void bindGridListener(GridView gridView, int groupIndex) {
        gridView.setOnItemClickListener(new ChangePlayerClickListener(this, groupIndex));
    }

    /**
     * Takes effect only for rows bound after the call.
     */
    public void setColumnCount(int column){
        columnCount = column;
    }

    /**
     * Null is ignored; a non-null list is kept by reference.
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
        GroupDrawViewHolder holder = null;
        if (convertView == null) {
            //使用ViewHolder减少控件的重复加载。
            holder = new GroupDrawViewHolder(this);
            convertView = LayoutInflater.from(activity).inflate(R.layout.me_match_group_draw_act_item,null);
            holder.groupNameView = (TextView) convertView.findViewById(R.id.tv_group_name);
            holder.gridView = (GridView) convertView.findViewById(R.id.grid_view);
            //使用setTag()方法避免每次加载都需要重新获取布局，节约资源
            convertView.setTag(holder);
        } else {
            holder = (GroupDrawViewHolder) convertView.getTag();
        }

        //绑定gridview单击事件
        bindGridListener(holder.gridView, position);

        //使用自定义内容适配器类把组合数据交给GridView显示
        SeedsAdapter combineAdapter = new SeedsAdapter(activity);
        combineAdapter.setCombines(groups.get(position).getMeGroupCombineDtos());
        combineAdapter.setLineCount(columnCount);
        holder.gridView.setAdapter(combineAdapter);
        //3、4、5时显示3列，否则显示4列
        if(columnCount == 3 || columnCount == 4 || columnCount == 5){
            holder.gridView.setNumColumns(3);
        }
        else{
            holder.gridView.setNumColumns(4);
        }

        holder.groupNameView.setText(groups.get(position).getName());
        return convertView;
    }

}
