/*
 * Shows one text row per ScoreItem with the item's name, coloured by whether isPassed returns
 * true.
 */
package com.example.ydsport.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.bean.ScoreItem;

import java.util.List;

public class ScoreAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<ScoreItem> scores;
	private Context context;

	public ScoreAdapter(Context context, List<ScoreItem> scores) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.scores = scores;
	}

	public int getCount() {
		return scores.size();
	}

	public Object getItem(int position) {
		return scores.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		ScoreHolder holder;
		// Views are looked up only for new rows; recycled rows reuse the ScoreHolder stored in the
		// view tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.scoreitem2, null);

			holder = new ScoreHolder(this);
			convertView.setTag(holder);

			holder.nameView = (TextView) convertView.findViewById(R.id.name);
		} else {
			holder = (ScoreHolder) convertView.getTag();
		}

		holder.nameView.setText(scores.get(position).getName());

		// The colour is set on every bind because a recycled row may keep the colour of the item
		// it showed before; passed items use tv_true and the rest color_333333.
		if (!scores.get(position).isPassed()) {
			holder.nameView.setTextColor(context.getResources().getColor(
					R.color.color_333333));
		} else {
			holder.nameView.setTextColor(context.getResources().getColor(
					R.color.tv_true));
		}

		return convertView;
	}
}
