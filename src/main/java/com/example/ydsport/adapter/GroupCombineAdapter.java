/*
 * Grid adapter for the members of one group: each cell shows a member's name and win count. A
 * checked member gets a blue outline and accent text; any other member gets a gray outline and
 * black text. ChooseGroupAdapter creates one per group row and hands it that group's member list.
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
 * 保存小分组中的成员
 */
public class GroupCombineAdapter extends BaseAdapter {

    private Activity activity;
    private ArrayList<MeGroupCombineDto> combines;
    private int unusedCount;
    public GroupCombineAdapter(Activity activity){
        this.activity = activity;
        combines = new ArrayList<MeGroupCombineDto>();
    }

    /**
     * Null keeps the current list; otherwise the caller's list is used directly, so later changes
     * to it show on the next redraw.
     */
    public void setCombines(ArrayList<MeGroupCombineDto> items){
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
        GroupCombineViewHolder holder = null;

        if (convertView == null) {
            //使用ViewHolder减少控件的重复加载。
            holder = new GroupCombineViewHolder(this);
            convertView = LayoutInflater.from(activity).inflate(R.layout.me_match_set_seeds_act_item,null);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_player_name);
            holder.winTimeView = (TextView) convertView.findViewById(R.id.tv_win_time);
            holder.layout = (LinearLayout) convertView.findViewById(R.id.ll_name);
            //使用setTag()方法避免每次加载都需要重新获取布局，节约资源
            convertView.setTag(holder);
        } else {
            holder = (GroupCombineViewHolder) convertView.getTag();
        }

        //根据选中状态设置背景和文字颜色
        if(combines.get(position).isIfChecked()){
            holder.layout.setBackgroundResource(R.drawable.bt_full_blue_line);
            holder.nameView.setTextColor(activity.getResources().getColor(R.color.bt_alert_text));
        }
        else{
            holder.layout.setBackgroundResource(R.drawable.bt_full_gray_line);
            holder.nameView.setTextColor(activity.getResources().getColor(R.color.black));
        }
        //设置名字和胜利次数
        holder.nameView.setText(combines.get(position).getName());
        // SeedsAdapter uses the same layout without a win count, so visibility is set here
        // explicitly; a win count of 3 shows as "3胜".
        holder.winTimeView.setVisibility(View.VISIBLE);
        holder.winTimeView.setText(combines.get(position).getWinTime() + "胜");
        return convertView;
    }

}
