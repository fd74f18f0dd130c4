/*
 * Shows the left tab of a training partner's detail screen: description, service address, coloured
 * impression tags, the joined sport item names and a rating list. All data comes from the
 * TrainDetailDto given to the constructor. onCreateView inflates the layout and then runs setup,
 * which calls loadData and then bindViews.
 */
package com.example.ydsport.activity.train;

import android.annotation.SuppressLint;
import android.app.ActionBar.LayoutParams;
import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.bean.TrainDetailDto;
import com.example.ydsport.bean.TrainRatingDto;
import com.example.ydsport.utils.ListViewUtils;
import com.example.ydsport.utils.LogUtils;

import java.util.ArrayList;

//陪练详情 左边布局Fragment
@SuppressLint("ValidFragment")
public class TrainDetaiLeftFragment extends Fragment{	
	
	Activity activity;
	private View rootView;
	private TextView personalInfoText,serviceRangeText,impressionLabelText,projectNameText;
	private LinearLayout impressionLayout;
	private ListView listView;
	/**
	 * Package-visible and replaced by an empty list when the detail has no ratings, so its size
	 * can always be read after loadData.
	 */
	ArrayList<TrainRatingDto> ratingList;
	private TrainDetailDto detail;
		
	public TrainDetaiLeftFragment(){
		super();
	}
	
	/**
	 * detail is kept only in a field, so this constructor must be used; the no-argument one
	 * leaves it null, and setup then skips.
	 */
	public TrainDetaiLeftFragment(TrainDetailDto detail){
		super();
		this.detail=detail;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.act_train_detail_left, container, false);
		setup();
		return rootView;
	}

	/**
	 * Returns early on a null detail, leaving the inflated layout unfilled. loadData has to run
	 * before bindViews because it sets activity, which bindViews passes to every TextView and
	 * spacer it creates.
	 */
	private void setup(){
		if(detail==null){
			return;
		}
		loadData();
		bindViews();
	}
	
	private void loadData(){
		activity=getActivity();
		ratingList=detail.getRatingList();
		if(ratingList==null){
			ratingList=new ArrayList<TrainRatingDto>();
		}
		System.out.println("-------ratingList------"+ratingList.size());

	}

	private void bindViews(){		
		personalInfoText=(TextView) rootView.findViewById(R.id.tv_personal_info_right);
		serviceRangeText=(TextView) rootView.findViewById(R.id.tv_service_range_right);
		impressionLayout=(LinearLayout) rootView.findViewById(R.id.ll_impression_lebal);
		impressionLabelText=(TextView) rootView.findViewById(R.id.tv_impression_lebal_right);
		projectNameText=(TextView) rootView.findViewById(R.id.tv_project_name_right);
		
		personalInfoText.setText(detail.getDescription());
		serviceRangeText.setText(detail.getAddr());
		
		ArrayList<TrainRatingDto> tagListDto=detail.getTagList();
		StringBuffer tagListString=new StringBuffer();
		// Tag colours cycle through this array by k % 4: tags 0 to 3 get red, blue, yellow and
		// green1, and tag 4 starts again at red.
		int colorArray[] = {R.color.red,R.color.blue,
				R.color.yellow,R.color.green1};
		// Each tag adds two children to impressionLayout: a padded label with white text on its
		// cycled colour, then a 10-pixel-wide spacer as tall as the row.
		for(int k=0;k<tagListDto.size();k++){
			TextView textView=new TextView(activity);
			LayoutParams	lp=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT, Gravity.CENTER);
			textView.setLayoutParams(lp);
			textView.setText((tagListDto.get(k).getName()));
			textView.setGravity(Gravity.CENTER);
			textView.setPadding(10, 3, 10, 3);
			textView.setTextColor(getResources().getColor(R.color.white));
			
			LogUtils.printDebug("------tagListDto.size()------"+tagListDto.size());
			LogUtils.printDebug("------tagListDto.size() % 4------"+tagListDto.size() % 4);
			textView.setBackgroundResource(colorArray[k % 4]);
			
			//标签之间的间隔
			View view=new View(activity);
			LayoutParams	lpV=new LayoutParams(10,LayoutParams.MATCH_PARENT,Gravity.CENTER);
			view.setLayoutParams(lpV);
			
			impressionLayout.addView(textView);
			impressionLayout.addView(view);
		}
		impressionLabelText.setText(tagListString);
		 
		ArrayList<TrainRatingDto> sportItemListDto= detail.getSportItemList();
		StringBuffer sportItemListString=new StringBuffer();
		
		// The first name is appended bare and each later one gets a leading comma, so the names A,
		// B and C become "A,B,C" and an empty list gives an empty string.
		for(int k=0;k<sportItemListDto.size();k++){
			if(k>0 && k!=sportItemListDto.size()){
				sportItemListString.append(","+sportItemListDto.get(k).getName());
			}else{
				sportItemListString.append(sportItemListDto.get(k).getName());
			}
		}
		projectNameText.setText(sportItemListString);
		
		listView = (ListView) rootView.findViewById(R.id.listview);
		RatingAdapter adapter = new RatingAdapter(this);
		listView.setAdapter(adapter); 
		adapter.notifyDataSetChanged();
		
		// Called after setAdapter, so it works on the list with its adapter already attached.
		ListViewUtils.setListViewHeight(listView);
	}
	
}
