/*
 * Adapts a list of NbLstMsgDto friends to rows that show an avatar loaded through ImageLoader2, a
 * display name and a sign text. It builds the display name from the friend's name, memo and
 * property. Recycled rows reuse a NearFriendHolder2 stored in the view tag.
 */
package com.example.ydsport.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.bean.NbLstMsgDto;
import com.example.ydsport.utils.ImageLoader2;
import com.example.ydsport.view.CircularImage;

import java.util.List;

public class NearFriendAdapter2 extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private List<NbLstMsgDto> friends;

	public NearFriendAdapter2(Context context, List<NbLstMsgDto> list2) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		// Kept by reference; the adapter never copies or changes the list.
		friends = list2;
	}

	@Override
	public int getCount() {
		return friends.size();
	}

	@Override
	public Object getItem(int position) {
		return friends.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		NearFriendHolder2 holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.near_friend_item, null);
			holder = new NearFriendHolder2(this);
			holder.avatar = (CircularImage) convertView
					.findViewById(R.id.iv_call_action);
			holder.name = (TextView) convertView.findViewById(R.id.tv_call_name); 
			holder.sign = (TextView) convertView.findViewById(R.id.tv_call_data);			
			convertView.setTag(holder);
		} else {
			holder = (NearFriendHolder2) convertView.getTag();
		}
		// The image is requested on every bind, so a recycled row always gets the current friend's
		// avatar.
		ImageLoader2.displayImage(holder.avatar, friends.get(position).getHeaderUrl());
		/*备注和属性都为空*/
		if(friends.get(position).getMemo().equals("") && friends.get(position).getProperty().equals("")){holder.name.setText(friends.get(position).getName());}
		/*备注为空属性不为空*/
		if(friends.get(position).getMemo().equals("") && !friends.get(position).getProperty().equals("")){holder.name.setText(friends.get(position).getName());}
		// The memo shows only when it is non-empty, joined with "-". With an empty memo the two
		// checks above show the bare name, whatever the property is. getMemo and getProperty must
		// not return null, since equals is called on them.
		if(!friends.get(position).getMemo().equals("") && friends.get(position).getProperty().equals("")){holder.name.setText(friends.get(position).getName()+"-"+friends.get(position).getMemo());}
		
		// With both set, for example name "Li", memo "coach", property "A", the row shows
		// "Li-coach(A)". Exactly one of the four checks matches each item.
		if(!friends.get(position).getMemo().equals("") && !friends.get(position).getProperty().equals("")){holder.name.setText(friends.get(position).getName()+"-"+friends.get(position).getMemo()+"("+friends.get(position).getProperty()+")");}
		holder.sign.setText(friends.get(position).getSign());
		return convertView;
	}

}
