/*
 * Lists prize gifts, one row each, showing the image, name, dates and award address, and wires
 * each row's buttons to ExchangeClickListener and ShareClickListener. Those listeners read the
 * package-private activity, gifts and parentView fields, so this adapter holds the state they
 * share. The list starts empty and is replaced as a whole by setGifts. getView reads it on every
 * bind.
 */
package com.example.ydsport.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.bean.GiftDescriptDto;
import com.example.ydsport.utils.ImageLoader2;

import java.util.ArrayList;

public class GiftListAdapter extends BaseAdapter {
	/**
	 * Starts the scanner for a result and acts as host for the share helper.
	 */
	Activity activity;

	private LayoutInflater inflater;
	ArrayList<GiftDescriptDto> gifts;
	/**
	 * View that ShareClickListener passes to WeChatShareHelper.
	 */
	View parentView;

	public GiftListAdapter(Activity activity, View parentView) {
		this.activity = activity;
		inflater = LayoutInflater.from(activity);
		gifts = new ArrayList<GiftDescriptDto>();
		this.parentView = parentView;
	}

	/**
	 * Only swaps the list reference and does not notify the ListView, so the caller has to trigger
	 * a refresh for new rows to appear.
	 */
	public void setGifts(ArrayList<GiftDescriptDto> gifts) {
		this.gifts = gifts;
	}

	@Override
	public int getCount() {
		return gifts.size();
	}

	@Override
	public Object getItem(int position) {
		return gifts.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		GiftViewHolder holder;
		// A row is inflated once and its child views are cached in a GiftViewHolder tag. Recycled
		// rows reuse the holder, and every field is rebound below.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.me_shake_gift_list_item,
					null);
			holder = new GiftViewHolder(this);
			holder.imageView = (ImageView) convertView
					.findViewById(R.id.iv_gift);
			holder.imageView = (ImageView) convertView
					.findViewById(R.id.iv_gift);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.tv_gift_name);
			holder.statusView = (TextView) convertView
					.findViewById(R.id.tv_if_get);
			holder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
			holder.getTimeView = (TextView) convertView
					.findViewById(R.id.tv_get_time);
			holder.addressView = (TextView) convertView
					.findViewById(R.id.tv_address);
			holder.exchangeButton = (Button) convertView
					.findViewById(R.id.bt_exchange);
			holder.shareButton = (ImageView) convertView
					.findViewById(R.id.bt_share);
			convertView.setTag(holder);
		} else {
			holder = (GiftViewHolder) convertView.getTag();
		}

		ImageLoader2.displayImage(holder.imageView, gifts.get(position).getUrl());
		holder.nameView.setText(gifts.get(position).getName());
		holder.timeView.setText(gifts.get(position).getCreatedDate());
		holder.getTimeView.setText(gifts.get(position).getGetAwardDate());
		holder.addressView.setText(gifts.get(position).getGetAwardAddress());
		// When hasSent is 0 the row gets an enabled redeem button. Any other value greys the
		// button and disables it.
		if (gifts.get(position).getHasSent() == 0) {
			holder.exchangeButton.setText("兑换");
			holder.exchangeButton.setEnabled(true);
			holder.exchangeButton.setBackgroundResource(R.drawable.gift_duihuan_bg);
		} else {
			holder.exchangeButton.setText("已兑换");
			holder.exchangeButton.setEnabled(false);
			holder.exchangeButton.setBackgroundResource(R.drawable.graybg);
		}
		// Listeners are recreated on every bind, so a recycled row acts on its current position.
		holder.exchangeButton.setOnClickListener(new ExchangeClickListener(
				this, position));
		holder.shareButton.setOnClickListener(new ShareClickListener(this,
				position));
		return convertView;
	}
}
