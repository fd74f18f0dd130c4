/*
 * Pager adapter that builds one page per TrainMainDto. It inflates train_item and fills in the tag
 * grid, verification badges, sex icon, name, date and picture. It then adds the page to the
 * container and registers it with MyJazzyViewPager under its position. The page view itself is the
 * key object, so isViewFromObject compares by identity and destroyItem removes that view. It also
 * sends a "train" broadcast as later pages are built, keeping the positions that already fired in
 * usedPositions.
 */
package com.example.ydsport.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.bean.TrainMainDto;
import com.example.ydsport.utils.IdListUtils;
import com.example.ydsport.utils.ImageLoader2;
import com.example.ydsport.view.MyJazzyViewPager;

import java.util.List;

public class TrainAdapter extends PagerAdapter {
	Context context;
	List<TrainMainDto> trainList;
	private LayoutInflater inflater;
	/**
	 * Comma-separated record of the positions that already broadcast, such as "6,12,", kept for
	 * the adapter's lifetime.
	 */
	private String usedPositions = "";
	private MyJazzyViewPager viewPager;

	
	public TrainAdapter(Context context,List<TrainMainDto> trainList,MyJazzyViewPager viewPager) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.trainList = trainList;
		this.viewPager = viewPager;
		
	}
    @Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public int getCount() {
		return trainList.size();
	}


	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = LayoutInflater.from(context).inflate(R.layout.train_item, null);
		LinearLayout ll = (LinearLayout)view.findViewById(R.id.ll_click);
		ll.setOnClickListener(new TrainItemClickListener(this, position));
		 ImageView image = (ImageView)view.findViewById(R.id.image);
		 TextView text = (TextView) view.findViewById(R.id.text);
		 GridView gridView = (GridView)view.findViewById(R.id.gridView);
		 TextView train_time = (TextView)view.findViewById(R.id.train_time);
		 TextView train_name = (TextView)view.findViewById(R.id.train_name);
		 ImageView train_yes = (ImageView)view.findViewById(R.id.train_yes);
		 ImageView train_sex = (ImageView)view.findViewById(R.id.train_sex);
		 ImageView train_tyes = (ImageView)view.findViewById(R.id.train_tyes);
    	 TagAdapter tadapter = new TagAdapter(context, trainList.get(position).getListTag());
    	 gridView.setAdapter(tadapter);
    	 // An IsVerify of 1 shows both badges; any other value hides both.
    	 if(trainList.get(position).getIsVerify()==1)
    	 {
    		 train_yes.setVisibility(View.VISIBLE);
    		 train_yes.setImageResource(R.drawable.realname);
    		 train_tyes.setVisibility(View.VISIBLE);
    		 train_tyes.setImageResource(R.drawable.logo_yes);
    	 }
    	 else
    	 {
    		 train_yes.setVisibility(View.GONE);
    		 train_tyes.setVisibility(View.GONE);
    	 }
    	 // A TypeId of 1 selects the man drawable; every other value selects wman.
    	 if(trainList.get(position).getTypeId()==1)
    	 {
    		 train_sex.setImageResource(R.drawable.man);
    	 }
    	 else
    	 {
    		 train_sex.setImageResource(R.drawable.wman);
    	 }
    	 train_name.setText(trainList.get(position).getName());
    	 // append keeps any text the layout already sets in these views; for position 3, the text
    	 // view gains "  3" after its layout text.
    	 train_time.append(trainList.get(position).getCreatedDate());
		 ImageLoader2.displayImage(image,trainList.get(position).getUrl());
		 image.setScaleType(ImageView.ScaleType.CENTER_CROP);
		 text.append("  " + position);
		 text.setOnClickListener(new TrainEmptyClickListener(this)); 
		 container.addView(view);
		 viewPager.setViewForPosition(view, position);

		 // Every sixth page sends the "train" broadcast, once per position.
	if (position !=0 && position%6 ==0) {
		
         // Trace: the first hit at 6 takes the empty branch and leaves "6,". Position 12 then goes
         // through IdListUtils.isAbsent and, when that passes, appends to give "6,12,". Positions
         // such as 0, 5 or 7 never reach this block.
         if(usedPositions.equals(""))
         {
     		
             context.sendBroadcast(new Intent("train"));  
             usedPositions += position + ",";  	
         }
         else{
         if(IdListUtils.isAbsent(usedPositions, position+""))	
         {
             context.sendBroadcast(new Intent("train"));  
             usedPositions += position + ",";  
         	}
         }
     }
		
		return view;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

}
