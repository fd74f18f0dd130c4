/*
 * Lists vouchers in me_my_money rows showing amount, type, expiry and name, inflating a row only
 * when the list view has none to recycle. setData swaps in a new list by reference. Until it is
 * called the adapter shows an empty list.
 */
package com.example.ydsport.adapter;

import java.util.ArrayList;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.bean.MyTicketInfoDto;

/**
 * 我的代金券列表
 */
public class TicketListAdapter extends BaseAdapter {
	private final Activity activity;
	private ArrayList<MyTicketInfoDto> tickets = new ArrayList<MyTicketInfoDto>();

	public TicketListAdapter(Activity activity) {
		this.activity = activity;
	}

	public void setData(ArrayList<MyTicketInfoDto> tickets) {
		this.tickets = tickets;
	}

	@Override
	public int getCount() {
		return tickets.size();
	}

	@Override
	public Object getItem(int position) {
		return tickets.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// A null parent means the root layout params from the XML are not applied.
			convertView = LayoutInflater.from(activity).inflate(R.layout.me_my_money, null);
		}
		// All four fields are overwritten on every call, so a recycled row never shows an older
		// ticket. The amount is turned into text by string concatenation, and the expiry date gets
		// a fixed label in front.
		MyTicketInfoDto ticket = tickets.get(position);
		((TextView) convertView.findViewById(R.id.tv_money)).setText(ticket.getAmount() + "");
		((TextView) convertView.findViewById(R.id.tv_if_overdue)).setText(ticket.getType());
		((TextView) convertView.findViewById(R.id.tv_end_time)).setText("有效期" + ticket.getExpireDate());
		((TextView) convertView.findViewById(R.id.tv_ticket_name)).setText(ticket.getName());
		return convertView;
	}
}
