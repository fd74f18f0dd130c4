/*
 * Shows each Tag of the given list as a button whose text is the tag's name.
 */
package com.example.ydsport.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.example.ydsport.R;
import com.example.ydsport.bean.Tag;

import java.util.List;

public class TagAdapter extends BaseAdapter {

	private LayoutInflater inflater;

	private List<Tag> tags;
	private Context context;

	/**
	 * The list reference is kept, not copied, so getCount and getView see any later changes the
	 * caller makes to it.
	 */
	public TagAdapter(Context context, List<Tag> tags2) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.tags = tags2;
	}

	public int getCount() {
		return this.tags.size();
	}

	public Object getItem(int position) {
		return this.tags.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		TagHolder holder;

		// The button is looked up only once per inflated view; recycled rows reuse the TagHolder
		// from the view tag.
		if (convertView == null) {
			convertView = this.inflater.inflate(R.layout.traingrad, null);

			holder = new TagHolder(this);
			convertView.setTag(holder);

			holder.tagButton = ((Button) convertView.findViewById(R.id.tag));
		} else {
			holder = (TagHolder) convertView.getTag();
		}

		// Only the text is set here, so the row has no click listener of its own.
		holder.tagButton.setText(tags.get(position).getName());

		return convertView;
	}
}
