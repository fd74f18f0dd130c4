/*
 * Fills a grid with one centered cell per athlete, built fresh on each call. Seeds (isSeed == 1)
 * get a suffix, the tv_true text color and the blue-line background; all others get color_333333
 * and the gray background. The event item id passed to setGameEvtItemId decides how many lines a
 * cell may wrap to.
 */
package com.example.ydsport.adapter;

import java.util.ArrayList;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.bean.MeApplyAthletesDto;

/**
 * 种子设置九宫格：种子以红字显示
 */
public class SeedsAdapter2 extends BaseAdapter {
	private Activity activity;
	private int gameEvtItemId;
	private ArrayList<MeApplyAthletesDto> athletes = new ArrayList<MeApplyAthletesDto>();

	public SeedsAdapter2(Activity activity) {
		this.activity = activity;
	}

	public void setGameEvtItemId(int gameEvtItemId) {
		this.gameEvtItemId = gameEvtItemId;
	}

	public void setAthletes(ArrayList<MeApplyAthletesDto> athletes) {
		this.athletes = athletes;
	}

	@Override
	public int getCount() {
		return athletes.size();
	}

	@Override
	public Object getItem(int position) {
		return athletes.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView cell = new TextView(activity);
		cell.setText(athletes.get(position).getName() + (athletes.get(position).getIsSeed() == 1 ? "（种子）" : ""));
		// 双打、团体的名字较长，单打一行
		cell.setMaxLines(gameEvtItemId >= 3 ? 2 : 1);
		cell.setTextColor(activity.getResources().getColor(athletes.get(position).getIsSeed() == 1 ? R.color.tv_true : R.color.color_333333));
		// 一格至少 48dp 高，种子与非种子的底色不同
		cell.setMinHeight((int) (48 * activity.getResources().getDisplayMetrics().density));
		cell.setGravity(android.view.Gravity.CENTER);
		cell.setBackgroundResource(athletes.get(position).getIsSeed() == 1 ? R.drawable.bt_full_blue_line : R.drawable.bt_full_gray_line);
		return cell;
	}
}
