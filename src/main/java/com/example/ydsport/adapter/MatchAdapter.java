/*
 * Lists MatchGroup entries, each row showing a group name, a group style, a result line and a
 * score line. getView reads only getMatchList().get(0) of each group, so every group needs at
 * least one match. The result line passes "home VS away", one side's name and a ClickSpan around
 * one of four listeners to EmoticonSpanFactory. Which side and listener are used depends on status
 * id and score. sendRequest runs a ContentLoadRunnable on a new thread.
 */
package com.example.ydsport.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.bean.MatchGroup;
import com.example.ydsport.bean.MettingDto;
import com.example.ydsport.bean.ScoreDetailDto;
import com.example.ydsport.utils.ClickSpan;
import com.example.ydsport.utils.EmoticonSpanFactory;

import java.util.ArrayList;
import java.util.List;

public class MatchAdapter extends BaseAdapter {

	Context context;
	private LayoutInflater inflater;
	List<MatchGroup> matches;
	/**
	 * Built in the constructor with Handler's no-argument constructor, which needs a Looper on the
	 * constructing thread, so the adapter must be created on such a thread, for example the UI
	 * thread.
	 */
	Handler handler;
	private int mode;
	
	public MatchAdapter(Context context, List<MatchGroup> matches, int mode) {
		handler=new NameResponseHandler(this);
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.matches = matches;
		this.mode = mode;
	}
	
	public void sendRequest(String url){
		new Thread(new ContentLoadRunnable(this, url)).start();
	}

	@Override
	public int getCount() {
		return this.matches.size();
	}

	@Override
	public Object getItem(int position) {
		return this.matches.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		MeetingViewHolder viewHolder = null;
		//第一次生成convertView，使用inflater解析layout文件；
		//否则，使用缓存中的
		if(convertView == null){
			convertView = inflater.inflate(R.layout.game_item_t, null);
			viewHolder = new MeetingViewHolder(this);
			viewHolder.titleView = (TextView) convertView.findViewById(R.id.name);
			viewHolder.dateView = (TextView) convertView.findViewById(R.id.tv_gamestyle);
			viewHolder.placeView = (TextView) convertView.findViewById(R.id.tv_delete_name);
			viewHolder.container = (LinearLayout) convertView.findViewById(R.id.ll);
			viewHolder.statusView = (TextView) convertView.findViewById(R.id.tv_gamestyle_name);
			viewHolder.countView = (TextView) convertView.findViewById(R.id.tv_gamestyle_score);
			convertView.setTag(viewHolder);
		}
		else{
			viewHolder = (MeetingViewHolder) convertView.getTag();
		}
		//比赛状态的显示
		if(!matches.get(position).getMatchList().get(0).getHomePlayCombineName().equals("null")&&!matches.get(position).getMatchList().get(0).getAwayPlayCombineName().equals("null"))
		{
		// Cleared first so that a recycled row shows nothing for any status id other than 3, 4 and
		// 99.
		viewHolder.statusView.setText("");
		if(matches.get(position).getMatchList().get(0).getStatusId()==3){

			 viewHolder.statusView.setText(EmoticonSpanFactory.buildSpan(context, matches.get(position).getMatchList().get(0).getHomePlayCombineName()+" VS "+matches.get(position).getMatchList().get(0).getAwayPlayCombineName(),
						matches.get(position).getMatchList().get(0).getAwayPlayCombineName(),new ClickSpan(new HomeForfeitClickListener(this))));
		}
		 if(matches.get(position).getMatchList().get(0).getStatusId()==4)
		{
			 viewHolder.statusView.setText(EmoticonSpanFactory.buildSpan(context, matches.get(position).getMatchList().get(0).getHomePlayCombineName()+" VS "+matches.get(position).getMatchList().get(0).getAwayPlayCombineName(),
						matches.get(position).getMatchList().get(0).getHomePlayCombineName(),new ClickSpan(new AwayForfeitClickListener(this))));
			}
		 if(matches.get(position).getMatchList().get(0).getStatusId()==99)
		{
		// A tie goes to the else branch: with home 2 and away 2, the away name and
		// AwayWinClickListener are used.
		if(matches.get(position).getMatchList().get(0).getHomeScore()>matches.get(position).getMatchList().get(0).getAwayScore())
		{
			 viewHolder.statusView.setText(EmoticonSpanFactory.buildSpan(context, matches.get(position).getMatchList().get(0).getHomePlayCombineName()+" VS "+matches.get(position).getMatchList().get(0).getAwayPlayCombineName(),
						matches.get(position).getMatchList().get(0).getHomePlayCombineName(),new ClickSpan(new HomeWinClickListener(this))));
		}
		else
		{
			 viewHolder.statusView.setText(EmoticonSpanFactory.buildSpan(context, matches.get(position).getMatchList().get(0).getHomePlayCombineName()+" VS "+matches.get(position).getMatchList().get(0).getAwayPlayCombineName(),
						matches.get(position).getMatchList().get(0).getAwayPlayCombineName(),new ClickSpan(new AwayWinClickListener(this))));
		}
		}
		}
		else
		{
			 viewHolder.statusView.setText("");
		}
		//显示积分详情
		
		 String str="";
		 // The details come from a copy of this group's match list, and only from its first match.
		 List<MettingDto> matchList=new ArrayList<MettingDto>();
		 matchList.addAll(matches.get(position).getMatchList());
		 List<ScoreDetailDto> scoreDetailList=new ArrayList<ScoreDetailDto>();
		 if (matchList != null) {

				if (matchList.size() != 0) {
					System.out.println("-------------size---" + matchList.size());

					scoreDetailList.addAll(matchList.get(0).getListScoreDetailDto());
				}}
		 if(scoreDetailList!=null){
				System.out.println("------------"+scoreDetailList.size());
			 str="";
			 // Each detail appends "home:away/", so details 6:4 and 3:6 give "6:4/3:6/", trailing
			 // slash included. No details give an empty string.
			 for(int i=0;i<scoreDetailList.size();i++){
					 str+=scoreDetailList.get(i).getHomeScore()+":"+scoreDetailList.get(i).getAwayScore()+"/";
				 }
		 }
		 System.out.println("===============str========"+str);
		 
		 // Status 99 and any id other than 3, 4 and 5 show the bare score string. Ids 3, 4 and 5
		 // each append "-" and a fixed suffix, for example "6:4/-" followed by the status-3
		 // suffix.
		 if(matches.get(position).getMatchList().get(0).getStatusId()==99){
			 viewHolder.countView.setText("" + str);
		}
		 else if(matches.get(position).getMatchList().get(0).getStatusId()==3){
			 viewHolder.countView.setText(str+"-"+"主弃");
		 }
		 else if(matches.get(position).getMatchList().get(0).getStatusId()==4){
			 viewHolder.countView.setText(str+"-"+"客弃");
		 }
		 else if(matches.get(position).getMatchList().get(0).getStatusId()==5){
			 viewHolder.countView.setText(str+"-"+"全弃");
		 }
		 else {
			 viewHolder.countView.setText("" + str);

		 }
		viewHolder.titleView.setText(matches.get(position).getGroupName());
		viewHolder.dateView.setText(matches.get(position).getGroupStyle());
		if(matches.get(position).getGroupName().equals("添加别名")){
			viewHolder.titleView.setTextColor(context.getResources().getColor(R.color.use));
		}
		else{
			viewHolder.titleView.setTextColor(context.getResources().getColor(R.color.bg_left_menu_bottom));
		}
		// New listeners on every bind capture the current position. When deletable is true the
		// place label is hidden and the container aligned right; otherwise the label shows. The
		// label's MeetingClickListener is set either way.
		viewHolder.titleView.setOnClickListener(new MatchNameClickListener(this, position));
		if(matches.get(position).deletable){
			viewHolder.placeView.setVisibility(View.GONE);
			viewHolder.container.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		}
		else{
			viewHolder.placeView.setVisibility(View.VISIBLE);
			viewHolder.container.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		}
		viewHolder.placeView.setOnClickListener(new MeetingClickListener(this, position));

		return convertView;
	}

}
