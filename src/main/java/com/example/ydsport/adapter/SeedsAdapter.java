/*
 * Grid adapter for the players of one group. Each cell shows a name, outlined blue for a seed and
 * gray otherwise, with red text when the player is checked. GroupDrawAdapter creates one per group
 * row and hands it the member list and its display mode; modes 3 to 5 set names to two lines.
 */
package com.example.ydsport.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.bean.MeGroupCombineDto;

import java.util.ArrayList;

/**
 * 显示小组中的选手名称和种子状态
 */
public class SeedsAdapter extends BaseAdapter {

    private Activity activity;
    private ArrayList<MeGroupCombineDto> combines;
    private int unusedCount;
    /**
     * The default of 1 gives single-line names until setLineCount is called.
     */
    private int lineCount = 1;
    public SeedsAdapter(Activity activity){
        this.activity = activity;
        combines = new ArrayList<MeGroupCombineDto>();
    }

    /**
     * 设置显示模式，为3、4、5时名字显示两行
     * @param count
     */
    public void setLineCount(int count){
        lineCount = count;
    }

    /**
     * 设置大组信息
     * @param items
     */
    public void setCombines(ArrayList<MeGroupCombineDto> items){
        // Null keeps the current list; a non-null list is held by reference.
        if(items != null){
            this.combines = items;
        }

        unusedCount = unusedCount;
    }

    @Override
    public int getCount() {
        return combines.size();
    }

    public Object getItem(int arg0) {
        return combines.get(arg0);
    }
    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @SuppressWarnings("static-access")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        //提高listview运行效率,重用convertView，而不是每次都需要重新加载布局
        SeedsViewHolder holder = null;

        if (convertView == null) {
            //使用ViewHolder减少控件的重复加载。
            holder = new SeedsViewHolder(this);
            // Shares its layout with GroupCombineAdapter but binds only the name and outline,
            // leaving the win-count label untouched.
            convertView = LayoutInflater.from(activity).inflate(R.layout.me_match_set_seeds_act_item,null);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_player_name);
            holder.layout = (LinearLayout) convertView.findViewById(R.id.ll_name);
            //使用setTag()方法避免每次加载都需要重新获取布局，节约资源
            convertView.setTag(holder);
        } else {
            holder = (SeedsViewHolder) convertView.getTag();
        }

        //判断是否需要展开多行显示
        if(lineCount == 3 || lineCount == 4 || lineCount == 5){
            holder.nameView.setLines(2);
        }
        else{
            holder.nameView.setLines(1);
        }

        //设置选手背景种子和非种子显示
        if(combines.get(position).getIsSeed() == 1){
            holder.layout.setBackgroundResource(R.drawable.bt_full_blue_line);
            holder.nameView.setTextColor(activity.getResources().getColor(R.color.bt_alert_text));
        }
        else{
            holder.layout.setBackgroundResource(R.drawable.bt_full_gray_line);
            holder.nameView.setTextColor(activity.getResources().getColor(R.color.black));
        }

        //判断是否调整红色显示
        if(combines.get(position).isIfChecked()){
            holder.nameView.setTextColor(activity.getResources().getColor(R.color.red));
        }
        else{
            holder.nameView.setTextColor(activity.getResources().getColor(combines.get(position).getIsSeed() == 1 ? R.color.bt_alert_text : R.color.black));
        }

        //设置选手显示名字
        holder.nameView.setText(combines.get(position).getName());
        return convertView;
    }

}
