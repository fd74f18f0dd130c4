/*
 * Lists a match's event items, each as a summary line above a horizontal row of exactly three
 * buttons. getView builds a new row on every call and ignores convertView, so each row's buttons
 * always carry the current item's Intents. button creates a Button that starts its fixed Intent on
 * click, then appends it to the row.
 */
package com.example.ydsport.adapter;

import java.util.List;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ydsport.activity.me.MeMatchChooseGroupingPlanAct;
import com.example.ydsport.activity.me.MeMatchReviewAthletesAct;
import com.example.ydsport.activity.me.MeMatchSetSeedsAct;
import com.example.ydsport.activity.me.MeMyActionScoreActivity;
import com.example.ydsport.bean.MeDetilItemDto;

/**
 * 比赛详情中的项目：报名人数，以及审核报名、设置种子、分组、赛程各步的入口
 */
public class DetailItemAdapter extends BaseAdapter {
	private Context context;
	private List<MeDetilItemDto> items;
	/**
	 * Read each time a row is built, so rows built before it is set pass "" as match_name.
	 */
	public String matchName = "";// 比赛名称，详情载入后填写

	public DetailItemAdapter(Context context, List<MeDetilItemDto> items) {
		this.context = context;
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

	private Button button(LinearLayout row, String text, final Intent intent) {
		Button button = new Button(context);
		button.setText(text);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				context.startActivity(intent);
			}
		});
		row.addView(button);
		return button;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MeDetilItemDto item = items.get(position);
		LinearLayout row = new LinearLayout(context);
		row.setOrientation(LinearLayout.VERTICAL);
		TextView name = new TextView(context);
		// For name "A", status "X", 12 entries and 10 passed, the line reads "A（X）  报名12  通过10".
		name.setText(item.getName() + "（" + item.getEnrollStatus() + "）  报名" + item.getEnrollCount() + "  通过" + item.getEnrollCountPassed());
		row.addView(name);
		LinearLayout buttons = new LinearLayout(context);
		row.addView(buttons);
		// event_item_id is sent as a string, while game_evt_item_id keeps whatever type
		// getGameEvtItemId returns.
		String id = item.getId() + "";
		button(buttons, "审核报名", new Intent(context, MeMatchReviewAthletesAct.class).putExtra("event_item_id", id));
		button(buttons, "设置种子", new Intent(context, MeMatchSetSeedsAct.class).putExtra("event_item_id", id)
				.putExtra("game_evt_item_id", item.getGameEvtItemId()).putExtra("match_name", matchName)
				.putExtra("match_group_name", item.getName()));
		// Only a HasSched value of exactly 1 shows the schedule button. Any other value shows the
		// grouping button.
		if (item.getHasSched() == 1) {
			button(buttons, "赛程成绩", new Intent(context, MeMyActionScoreActivity.class).putExtra("event_item_id", id)
					.putExtra("game_evt_item_id", item.getGameEvtItemId()));
		} else {
			button(buttons, "分组", new Intent(context, MeMatchChooseGroupingPlanAct.class).putExtra("event_item_id", id)
					.putExtra("game_evt_item_id", item.getGameEvtItemId()));
		}
		return row;
	}
}
