/*
 * List adapter for message groups. Each row shows a day number and a Chinese month name taken from
 * the item's date string, and hosts a nested ListView. The nested list is filled by a
 * CfMsgAdapter2 built over the item's own sub-list, then sized so it shows in full inside the row.
 * Rows are reused through a MsgListHolder kept in the view's tag.
 */
package com.example.ydsport.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.bean.CfLstMsgDto;
import com.example.ydsport.utils.DateUtils;
import com.example.ydsport.utils.ListViewUtils;
import com.example.ydsport.utils.LogUtils;

import java.util.Date;
import java.util.List;

public class CfMsgAdapter extends BaseAdapter {
	Context context;
	private LayoutInflater inflater;
	/**
	 * Backs getCount and getItem; the adapter keeps this reference rather than a copy of it.
	 */
	List<CfLstMsgDto> items;

	public CfMsgAdapter(Context context, List<CfLstMsgDto> items) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return
				items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an id follows the slot, not the entry, when the list
		// changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		MsgListHolder msgListHolder;
		// Views are inflated and looked up only for a new row; a recycled row returns its holder
		// from the tag, skipping findViewById.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.cf_friend_person_item, null);
			msgListHolder = new MsgListHolder(this);
			msgListHolder.titleView = (TextView) convertView.findViewById(R.id.tv_cf_time);
			msgListHolder.contentView = (TextView) convertView.findViewById(R.id.tv_cf_data);
			msgListHolder.listView = (ListView) convertView.findViewById(R.id.lv_cf_person);
			convertView.setTag(msgListHolder);
		} else {
			msgListHolder = (MsgListHolder) convertView.getTag();
		}

		// Date.getMonth is zero-based, hence the +1 in every test below, while getDate is the day
		// of the month.
		Date date = DateUtils.parseDate(items.get(position).getGetDate());

		LogUtils.printDebug("-----------items.get(arg0).getGetDate()--------------"
				+ items.get(position).getGetDate());

		// 如果月份小于10，日期大于等于10
		if (date.getMonth() + 1 < 10 && date.getDate() >= 10) {

			// Day 10 or later with month 1 to 9 shows unpadded, e.g. 15 March gives "15" in
			// titleView and "三月" in contentView.
			msgListHolder.titleView.setText(date.getDate() + "");
			// Maps month numbers 1 to 12 to Chinese names; inside this branch only 1 to 9 can
			// occur.
			switch (date.getMonth() + 1) {
			case 1:
				msgListHolder.contentView.setText("一月");
				break;
			case 2:
				msgListHolder.contentView.setText("二月");
				break;
			case 3:
				msgListHolder.contentView.setText("三月");
				break;
			case 4:
				msgListHolder.contentView.setText("四月");
				break;
			case 5:
				msgListHolder.contentView.setText("五月");
				break;
			case 6:
				msgListHolder.contentView.setText("六月");
				break;
			case 7:
				msgListHolder.contentView.setText("七月");
				break;
			case 8:
				msgListHolder.contentView.setText("八月");
				break;
			case 9:
				msgListHolder.contentView.setText("九月");
				break;
			case 10:
				msgListHolder.contentView.setText("十月");
				break;
			case 11:
				msgListHolder.contentView.setText("十一月");
				break;
			case 12:
				msgListHolder.contentView.setText("十二月");
				break;
			}
			// 如果月份小于10，日期小于10，日期前补0
		} else if (date.getMonth() + 1 < 10 && date.getDate() < 10) {

			// A day below 10 gets a leading zero, e.g. 3 March gives "03" with "三月".
			msgListHolder.titleView.setText("0" + date.getDate());
			switch (date.getMonth() + 1) {
			case 1:
				msgListHolder.contentView.setText("一月");
				break;
			case 2:
				msgListHolder.contentView.setText("二月");
				break;
			case 3:
				msgListHolder.contentView.setText("三月");
				break;
			case 4:
				msgListHolder.contentView.setText("四月");
				break;
			case 5:
				msgListHolder.contentView.setText("五月");
				break;
			case 6:
				msgListHolder.contentView.setText("六月");
				break;
			case 7:
				msgListHolder.contentView.setText("七月");
				break;
			case 8:
				msgListHolder.contentView.setText("八月");
				break;
			case 9:
				msgListHolder.contentView.setText("九月");
				break;
			case 10:
				msgListHolder.contentView.setText("十月");
				break;
			case 11:
				msgListHolder.contentView.setText("十一月");
				break;
			case 12:
				msgListHolder.contentView.setText("十二月");
				break;
			}

			// 如果月份大于等于10，日期小于10，日期前补0
		} else if (date.getMonth() + 1 >= 10 && date.getDate() < 10) {

			// Months 10 to 12 with a day below 10 are also padded, e.g. 5 November gives "05" with
			// "十一月".
			msgListHolder.titleView.setText("0" + date.getDate());
			// Only cases 10, 11 and 12 can be reached in this branch.
			switch (date.getMonth() + 1) {
			case 1:
				msgListHolder.contentView.setText("一月");
				break;
			case 2:
				msgListHolder.contentView.setText("二月");
				break;
			case 3:
				msgListHolder.contentView.setText("三月");
				break;
			case 4:
				msgListHolder.contentView.setText("四月");
				break;
			case 5:
				msgListHolder.contentView.setText("五月");
				break;
			case 6:
				msgListHolder.contentView.setText("六月");
				break;
			case 7:
				msgListHolder.contentView.setText("七月");
				break;
			case 8:
				msgListHolder.contentView.setText("八月");
				break;
			case 9:
				msgListHolder.contentView.setText("九月");
				break;
			case 10:
				msgListHolder.contentView.setText("十月");
				break;
			case 11:
				msgListHolder.contentView.setText("十一月");
				break;
			case 12:
				msgListHolder.contentView.setText("十二月");
				break;
			}

			// 其他情况
		} else {

			// Reached by month 10 or later with day 10 or later, e.g. 25 December gives "25" with
			// "十二月".
			msgListHolder.titleView.setText(date.getDate() + "");
			switch (date.getMonth() + 1) {
			case 1:
				msgListHolder.contentView.setText("一月");
				break;
			case 2:
				msgListHolder.contentView.setText("二月");
				break;
			case 3:
				msgListHolder.contentView.setText("三月");
				break;
			case 4:
				msgListHolder.contentView.setText("四月");
				break;
			case 5:
				msgListHolder.contentView.setText("五月");
				break;
			case 6:
				msgListHolder.contentView.setText("六月");
				break;
			case 7:
				msgListHolder.contentView.setText("七月");
				break;
			case 8:
				msgListHolder.contentView.setText("八月");
				break;
			case 9:
				msgListHolder.contentView.setText("九月");
				break;
			case 10:
				msgListHolder.contentView.setText("十月");
				break;
			case 11:
				msgListHolder.contentView.setText("十一月");
				break;
			case 12:
				msgListHolder.contentView.setText("十二月");
				break;
			}
		}

		// The listener is replaced on every bind, because a recycled row may still carry one for a
		// different position.
		msgListHolder.listView
				.setOnItemClickListener(new MsgItemClickListener(this, position));

		// A fresh nested adapter is built on every bind from this item's sub-list, replacing what
		// the recycled row showed.
		CfMsgAdapter2 cfMsgAdapter2 = new CfMsgAdapter2(context, items.get(
				position).getCfLstMsgItemDto());
		msgListHolder.listView.setAdapter(cfMsgAdapter2);
		// Called after setAdapter, so the nested list's new adapter is already in place when its
		// height is set.
		ListViewUtils.setListViewHeight(msgListHolder.listView);

		return convertView;
	}
}
