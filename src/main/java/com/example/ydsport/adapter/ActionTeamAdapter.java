/*
 * Shows a list of teams, each row with the team name and a check mark that appears when the team's
 * flag is set. getView inflates a row only when no recycled view is offered and keeps its views in
 * an ActionTeamHolder stored as the view's tag. It then rebinds the name and check state from the
 * list on every call, so a reused row never keeps an earlier team's values.
 */
package com.example.ydsport.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.bean.ActionTeamDto;

import java.util.List;

public class ActionTeamAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private Context context;
	/**
	 * The list is kept by reference and read on each call, so edits to it show once the list view
	 * redraws.
	 */
	private List<ActionTeamDto> teams;

	public ActionTeamAdapter(Context context, List<ActionTeamDto> teams) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.teams = teams;

	}

	@Override
	public int getCount() {
		return teams.size();
	}

	@Override
	public Object getItem(int arg0) {
		return teams.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		// The position doubles as the item id.
		return arg0;
	}

	// 绘制Item的函数
	@Override
	public View getView(int i, View conview, ViewGroup arg2) {
		ActionTeamHolder holder;
		if (conview == null) {
			conview = inflater.inflate(R.layout.actionteamitem, null);
			holder = new ActionTeamHolder(this);

			holder.nameText = (TextView) conview.findViewById(R.id.tv_team); // 队名
			holder.checkIcon = (ImageView) conview.findViewById(R.id.iv_yes);
			holder.container = (LinearLayout) conview.findViewById(R.id.ll);

			conview.setTag(holder);
		} else {
			holder = (ActionTeamHolder) conview.getTag();
		}

		holder.nameText.setText(teams.get(i).getTeamName());
		

		// Both branches are needed because a recycled row may still show the icon from another
		// team.
		if (teams.get(i).isFlag()) {
			holder.checkIcon.setVisibility(View.VISIBLE);
		} else {
			holder.checkIcon.setVisibility(View.GONE);
		}

		return conview;
	}



}
