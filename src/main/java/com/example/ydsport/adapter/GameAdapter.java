/*
 * Lists GameCheckDto entries, each row with a name, a style and a delete label. A name equal to
 * the fixed text 添加别名 gets the use color, and every other name gets bg_left_menu_bottom. Clicking
 * the name starts MeOtherNameActivity through GameNameClickListener. When the item's flag is true,
 * the delete label is hidden and the row content is aligned right; otherwise the label shows.
 * context and items are package-visible so the two listeners can read them.
 */
package com.example.ydsport.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.bean.GameCheckDto;

import java.util.List;

public class GameAdapter extends BaseAdapter {

	Context context;
	private LayoutInflater inflater;
	List<GameCheckDto> items;

	public GameAdapter(Context context, List<GameCheckDto> items) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.items = items;
	}

	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		GameViewHolder viewHolder = null;
		// 第一次生成convertView，使用inflater解析layout文件；
		// 否则，使用缓存中的
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.game_item, null);
			viewHolder = new GameViewHolder(this);
			viewHolder.nameView = (TextView) convertView.findViewById(R.id.name);
			viewHolder.styleView = (TextView) convertView.findViewById(R.id.tv_gamestyle);
			viewHolder.deleteView = (TextView) convertView.findViewById(R.id.tv_delete_name);
			viewHolder.layout = (LinearLayout) convertView.findViewById(R.id.ll);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (GameViewHolder) convertView.getTag();
		}

		viewHolder.nameView.setText(items.get(position).getGamename());
		viewHolder.styleView.setText(items.get(position).getGamestyle());
		// 根据具体名称，有所不同
		if (items.get(position).getGamename().equals("添加别名")) {
			viewHolder.nameView.setTextColor(context.getResources().getColor(R.color.use));
		} else {
			viewHolder.nameView.setTextColor(context.getResources().getColor(R.color.bg_left_menu_bottom));
		}
		// A fresh listener is made on every bind and captures the current position, so a recycled
		// row never keeps the position of the item it showed before.
		viewHolder.nameView.setOnClickListener(new GameNameClickListener(this, position));

		// 可删除与否
		if (items.get(position).flag) {
			viewHolder.deleteView.setVisibility(View.GONE);
			viewHolder.layout.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		} else {
			viewHolder.deleteView.setVisibility(View.VISIBLE);
			viewHolder.layout.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		}
		// The delete listener is attached even when the label is GONE, because a GONE view gets no
		// clicks.
		viewHolder.deleteView.setOnClickListener(new GameRemoveClickListener(this, position));

		return convertView;
	}

}
