/*
 * Shows one row per TrainMyFormDto with date, duration, trainer name, head image, a paid or unpaid
 * icon and a phone icon. A click on the phone icon goes to a TrainFormCallListener that holds this
 * adapter and the row position. forms and context are package-private because that listener reads
 * them.
 */
package com.example.ydsport.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.bean.TrainMyFormDto;
import com.example.ydsport.utils.ImageLoader2;

import java.util.List;

public class TrainFormAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	/**
	 * Kept by reference; TrainFormCallListener reads the same list at click time, so the position
	 * it holds refers to this list's current contents.
	 */
	List<TrainMyFormDto> forms;
	Context context;

	public TrainFormAdapter(Context context, List<TrainMyFormDto> forms) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.forms = forms;
	}

	public int getCount() {
		return forms.size();
	}

	public Object getItem(int position) {
		return forms.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		TrainFormHolder trainFormHolder;
		// Views are looked up only for new rows; recycled rows reuse the TrainFormHolder stored in
		// the view tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.train_form_item, null);

			trainFormHolder = new TrainFormHolder(this);
			convertView.setTag(trainFormHolder);

			trainFormHolder.dateView = (TextView) convertView
					.findViewById(R.id.train_date);
			trainFormHolder.timeView = (TextView) convertView
					.findViewById(R.id.train_time);
			trainFormHolder.nameView = (TextView) convertView
					.findViewById(R.id.train_name);

			trainFormHolder.headView = (ImageView) convertView
					.findViewById(R.id.train_headurl);
			trainFormHolder.paidView = (ImageView) convertView
					.findViewById(R.id.money_state);
			trainFormHolder.phoneView = (ImageView) convertView
					.findViewById(R.id.phone);

		} else {
			trainFormHolder = (TrainFormHolder) convertView.getTag();
		}
		trainFormHolder.dateView.setText(forms.get(position).getDate());
		// The labels are fixed prefixes joined with the values, so a duration of "2" shows as
		// "陪练时间  2".
		trainFormHolder.timeView.setText("陪练时间  "
				+ forms.get(position).getDuration());
		trainFormHolder.nameView.setText("陪练: "
				+ forms.get(position).getTrainPtnName());
		// The head image is loaded from the item's URL on every bind, replacing what the recycled
		// view showed.
		ImageLoader2.displayImage(trainFormHolder.headView,
				forms.get(position).getHeadUrl());

		// "1" shows payy and "0" shows payn; any other value leaves the icon from the recycled
		// view, and a null hasPaid makes equals throw NullPointerException.
		if (forms.get(position).getHasPaid().equals("1")) {

			trainFormHolder.paidView
					.setImageResource(R.drawable.payy);
		} else if (forms.get(position).getHasPaid().equals("0")) {
			trainFormHolder.paidView
					.setImageResource(R.drawable.payn);
		}

		// A new listener on every bind carries this row's position, since the phone icon of a
		// recycled row would otherwise call the number of the item it showed before.
		trainFormHolder.phoneView
				.setOnClickListener(new TrainFormCallListener(this,
					position));

		return convertView;
	}
}
