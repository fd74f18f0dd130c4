/*
 * Adapts a list of MyRegisterDto entries to rows that show a photo, player name, card number and a
 * status icon. The list starts empty and is replaced as a whole through setRegisters. Rows are
 * recycled through a RegisterItemHolder kept in the view tag.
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
import com.example.ydsport.bean.MyRegisterDto;
import com.example.ydsport.utils.ImageLoader2;

import java.util.ArrayList;

public class RegisterListAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<MyRegisterDto> registers;
	public RegisterListAdapter(Context context){
		this.context = context;
		// Starting with an empty list lets getCount return 0 before any data arrives.
		registers = new ArrayList<MyRegisterDto>();
	}
	/**
	 * Swaps in the caller's list by reference and does not call notifyDataSetChanged itself.
	 */
	public void setRegisters(ArrayList<MyRegisterDto> myRegisterDtos) {
		registers = myRegisterDtos;
	}

	@Override
	public int getCount() {
		return registers.size();
	}

	@Override
	public Object getItem(int position) {
		return registers.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RegisterItemHolder item = null;
		if(convertView == null){
			item = new RegisterItemHolder(this);
			convertView =LayoutInflater.from(context).inflate(R.layout.me_my_sporter_list_item, null);
			item.photo = (ImageView) convertView.findViewById(R.id.iv_photo);
			item.name = (TextView) convertView.findViewById(R.id.tv_name2);
			item.secondName = (TextView) convertView.findViewById(R.id.tv_name3);
			item.cardNumber = (TextView) convertView.findViewById(R.id.tv_card);
			item.status = (ImageView) convertView.findViewById(R.id.iv_status);
			convertView.setTag(item);
		}else{
			item = (RegisterItemHolder) convertView.getTag();
		}
		ImageLoader2.displayImage(item.photo, registers.get(position).getFace());
		item.name.setText(registers.get(position).getPlayerName());
		// SubstitueStatus 3 shows the passed icon, 1 the passing icon and 2 the not-passed icon.
		// Any other value, for example 0, sets the icon GONE, which also clears an icon left on a
		// recycled row.
		if(registers.get(position).getSubstitueStatus() == 3){
			item.status.setVisibility(View.VISIBLE);
			item.status.setBackgroundResource(R.drawable.icon_sports_status_passed);
		}else if(registers.get(position).getSubstitueStatus() == 1){
			item.status.setVisibility(View.VISIBLE);
			item.status.setBackgroundResource(R.drawable.icon_sports_status_passing);
		}else if(registers.get(position).getSubstitueStatus() == 2){
			item.status.setVisibility(View.VISIBLE);
			item.status.setBackgroundResource(R.drawable.icon_sports_status_not_passed);
		}else{
			item.status.setVisibility(View.GONE);
		}
		item.cardNumber.setText(registers.get(position).getCardNumber());
		return convertView;
	}

}
