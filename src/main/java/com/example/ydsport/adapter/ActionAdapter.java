/*
 * List adapter that renders each ActionDataDto as a row with its name, description and an icon
 * loaded from its URL. It then sizes the icon from the screen dimensions stored on
 * Application_ttd. Rows are recycled: the first inflation keeps an ActionViewHolder in the view's
 * tag, and later binds reuse it. The list is stored as given, not copied, and must be non-null
 * because getCount reads its size.
 */
package com.example.ydsport.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.bean.ActionDataDto;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.ImageLoader2;
import com.example.ydsport.utils.LogUtils;
import com.example.ydsport.utils.ViewSizeUtils;

import java.util.List;

public class ActionAdapter extends BaseAdapter{
	List<ActionDataDto> actions;
	Context context;
	private LayoutInflater inflater;
	public Handler handler = new ActionResultHandler(this);

	public ActionAdapter(Context context,List<ActionDataDto> actions) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.actions = actions;
	}
	@Override
	public int getCount() {
		return actions.size();
	}

	@Override
	public Object getItem(int position) {
		return actions.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ActionViewHolder holder = null;
		// convertView is null only for a row the list has not recycled yet, and only then are the
		// views looked up; otherwise the cached holder comes back from the tag.
		if(convertView==null)
		{
			convertView = inflater.inflate(R.layout.call_action_goitemlist, null);
			holder = new ActionViewHolder(this);
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_call_name);
			holder.dataView = (TextView) convertView.findViewById(R.id.tv_call_data);
			holder.iconView = (ImageView) convertView.findViewById(R.id.iv_call_action);
			convertView.setTag(holder);
		}
		else
		{
			holder = (ActionViewHolder) convertView.getTag();
		}
		holder.nameView.setText(actions.get(position).getName());
		holder.dataView.setText(actions.get(position).getDescription());
		LogUtils.printDebug("_________getDescription()_______________"+actions.get(position).getDescription());
		actions.get(position).getStatusId();

		ImageLoader2.displayImage(holder.iconView, actions.get(position).getUrl());
		
		// Checked in order: a width of 720 or 768 (or 800x1280) gives 180,22; 1080x1920 gives
		// 210,28; 480x782 gives 130,16. Larger than 1080x1920 on both axes gives 240,34, and
		// smaller than 480x782 on both gives 130,16. Any other screen, such as 1080x2160, falls to
		// 180,22.
		if(Application_ttd.getInstance().screenWidth==720||Application_ttd.getInstance().screenWidth==768||(Application_ttd.getInstance().screenWidth==800&&Application_ttd.getInstance().screenHeight==1280))
		{
			ViewSizeUtils.setViewSize(context, 180, 22, holder.iconView);
		}
		else if(Application_ttd.getInstance().screenWidth==1080&&Application_ttd.getInstance().screenHeight==1920)
		{
			ViewSizeUtils.setViewSize(context, 210, 28, holder.iconView);
		}
		
		else if(Application_ttd.getInstance().screenWidth==480&&Application_ttd.getInstance().screenHeight==782)
		{
			ViewSizeUtils.setViewSize(context, 130, 16, holder.iconView);
		}
		
		else if(Application_ttd.getInstance().screenWidth>1080&&Application_ttd.getInstance().screenHeight>1920)
		{
			ViewSizeUtils.setViewSize(context, 240, 34, holder.iconView);
		}
		
		else if(Application_ttd.getInstance().screenWidth<480&&Application_ttd.getInstance().screenHeight<782)
		{
			ViewSizeUtils.setViewSize(context, 130, 16, holder.iconView);
		}
		
		
		else {
			ViewSizeUtils.setViewSize(context, 180, 22, holder.iconView);
		}
		
		return convertView;
	}

}
