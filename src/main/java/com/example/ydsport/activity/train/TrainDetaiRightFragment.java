/*
 * Shows the right tab of the training detail screen: the hourly price, a submit button, a date
 * strip and a grid of eleven hourly slots from 8:00 to 18:00 for the chosen date. setup parses the
 * start and end hours, builds a slot status list for each order date, then binds the views and
 * shows the first date. A grid tap goes through selectTimeSlot, which keeps the chosen start and
 * end hours in startc and endc. isSelectionValid checks that both hours are set. Those fields and
 * selectDate are package-visible, so listeners created with this fragment can use them.
 */
package com.example.ydsport.activity.train;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.ydsport.R;
import com.example.ydsport.bean.DateItem;
import com.example.ydsport.bean.TrainDetailDto;
import com.example.ydsport.bean.TrainOrderDateDto;
import com.example.ydsport.bean.TrainOrderTimePartDto;
import com.example.ydsport.bean.TrainTimeStatusDto;
import com.example.ydsport.view.MyGridView;
import com.example.ydsport.view.NavigationHorizontalScrollView;

import java.util.ArrayList;
import java.util.List;

//陪练详情 右边布局Fragment
@SuppressLint("ValidFragment")
public class TrainDetaiRightFragment extends Fragment implements AdapterView.OnItemClickListener{

	View rootView;
	private TextView priceText;
	Activity activity;
	private Button photoButton;  
	MyGridView timeGridView;
	private String startTime,endTime;
	private int startHour,endHour;
	TimeGridAdapter timeAdapter;
	/**
	 * The integer before the colon becomes each slot's hour, so the slot hours run from 8 to 18.
	 */
	private String[] timeSlots= new String[]{"8:00","9:00","10:00","11:00","12:00","13:00","14:00","15:00","16:00","17:00","18:00"};
	/**
	 * startc and endc are the chosen start and end hours, with 0 meaning not chosen. No slot hour
	 * is 0, so 0 can't be taken for a real choice. selectDate is the index into orderDates of the
	 * date shown.
	 */
	int startc=0,endc=0,selectDate=0;
	private NavigationHorizontalScrollView dateScrollView;
	List<DateItem> dateItems;
	
	TrainDetailDto detail;
	ArrayList<TrainOrderDateDto> orderDates;

	public TrainDetaiRightFragment(){
		super();
	}

	public TrainDetaiRightFragment(TrainDetailDto detail){
		super();
		this.detail=detail;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.act_train_detail_right, container, false);
		setup();
		

		return rootView;
	}

	private void setup(){
		if(detail==null){
			return;
		}
		loadTimes();
		buildTimeStatus();
		bindViews();
	}

	/**
	 * Keeps only the hour before the colon, so "9:30" gives 9. A value with no digits before its
	 * colon makes parseInt throw NumberFormatException.
	 */
	private void loadTimes(){
		activity=getActivity();
		startc=0;
		endc=0;
		startTime=detail.getStartTime();
		endTime=detail.getEndTime();
		startHour=Integer.parseInt(startTime.split(":")[0]);
		endHour=Integer.parseInt(endTime.split(":")[0]);
	}

	/**
	 * For each order date, builds one status object per entry in timeSlots. A slot is checkable
	 * when its hour falls inside any time part, with both ends included. For example, a part
	 * running from 9 to 11 makes 9:00, 10:00 and 11:00 checkable. Every slot starts unchecked. The
	 * list is stored back on its order date, and selectTimeSlot reads it from there.
	 */
	final void buildTimeStatus(){
		
		orderDates=detail.getOrderDateList();

		for (int k=0; k<orderDates.size();k++){
			ArrayList<TrainTimeStatusDto> orderDateStarusList=new ArrayList<TrainTimeStatusDto>();
			ArrayList<TrainOrderTimePartDto> timePartList=orderDates.get(k).getTimePartList();
			for(int i=0;i<timeSlots.length;i++){
				TrainTimeStatusDto dto=new TrainTimeStatusDto();
				dto.setTimeStr(timeSlots[i]);
				dto.setTime(Integer.parseInt(timeSlots[i].split(":")[0]));
				dto.setIfCanCheck(false);
				for(int j=0;j<timePartList.size();j++){
					if(dto.getTime()<=timePartList.get(j).getEndInt() && dto.getTime()>=timePartList.get(j).getStartInt()){
						dto.setIfCanCheck(true);
					}
				}
				dto.setIfCheck(false);
				orderDateStarusList.add(dto);
			}
			orderDates.get(k).setOrderDateStarusList(orderDateStarusList);
		}
	}

	private void bindViews(){

		priceText=(TextView) rootView.findViewById(R.id.tv_price_right);

		priceText.setText(detail.getPricePerHr()+"元/小时");
		
		photoButton=(Button) rootView.findViewById(R.id.photoImgBtn);
		photoButton.setOnClickListener(new SubmitOrderClickListener(this));  
		
		timeGridView=(MyGridView) rootView.findViewById(R.id.gv_time);
		timeGridView.setOnItemClickListener(this);
		timeAdapter=new TimeGridAdapter(this,activity);	
				
		// The grid first shows date index 0, so orderDates must hold at least one entry or get(0)
		// throws.
		timeAdapter.setTimeList(orderDates.get(0).getOrderDateStarusList());
		timeGridView.setAdapter(timeAdapter);
		timeAdapter.notifyDataSetChanged(); 
		
		
		dateScrollView = (NavigationHorizontalScrollView) rootView
				.findViewById(R.id.horizontal_scrollview);
				
		dateScrollView.setArrowViews(
				(ImageView) rootView.findViewById(R.id.iv_pre),
				(ImageView) rootView.findViewById(R.id.iv_next));
		dateScrollView.setOnItemClickListener(new TrainDateSelectListener(this));

		dateItems = buildDateItems();
		dateScrollView.setAdapter(new NavigationItemAdapter(this));

	}


	/**
	 * The new list holds the same status objects as the stored list, so setIfCheck calls here also
	 * change the stored state for selectDate. A tap on a slot that is not checkable matches
	 * neither branch and changes nothing.
	 */
	private ArrayList<TrainTimeStatusDto> selectTimeSlot(int position){
		ArrayList<TrainTimeStatusDto> orderDateStarusList=new ArrayList<TrainTimeStatusDto>();
		orderDateStarusList.addAll(orderDates.get(selectDate).getOrderDateStarusList());
		boolean flag=true;
		//点击已选中的时间段，以其为开始时间重新选择
		if(orderDateStarusList.get(position).isIfCanCheck() && orderDateStarusList.get(position).isIfCheck()){
			startc=orderDateStarusList.get(position).getTime();;
			endc=0;
			for(int i=0;i<orderDateStarusList.size();i++){
				if(i !=position){
					if(orderDateStarusList.get(i).isIfCanCheck()){
						orderDateStarusList.get(i).setIfCheck(false);
					}
				}
			}
		}else if(orderDateStarusList.get(position).isIfCanCheck() && !orderDateStarusList.get(position).isIfCheck()){
			if(startc ==0){
				orderDateStarusList.get(position).setIfCheck(true);
				startc=orderDateStarusList.get(position).getTime();
			}else{
				// The second pick sets the end, and the two are swapped if it is earlier, so a
				// start of 14 followed by a tap on 10 gives 10 to 14. The slots in between are
				// checked only when none of them is unavailable. If 12 is blocked, only 10 and 14
				// stay checked.
				if(endc==0){
					orderDateStarusList.get(position).setIfCheck(true);
					endc=orderDateStarusList.get(position).getTime();
					if(endc<startc){
						int n=startc;
						startc=endc;
						endc=n;
					}
					for(int j=0;j<orderDateStarusList.size();j++){
						if(!(orderDateStarusList.get(j).isIfCanCheck()) && orderDateStarusList.get(j).getTime()>startc && orderDateStarusList.get(j).getTime()<endc){
							flag=false;
						}
					}
					if(flag){
						for(int j=0;j<orderDateStarusList.size();j++){
							if(orderDateStarusList.get(j).isIfCanCheck() && orderDateStarusList.get(j).getTime()>startc && orderDateStarusList.get(j).getTime()<endc){
								orderDateStarusList.get(j).setIfCheck(true);
							}
						}
					}
				}else{
					// With both ends already set, a tap outside the range moves the nearer end out
					// to it. A tap inside the range checks that slot and leaves startc and endc as
					// they are. The same blocked-slot rule then decides whether the range gets
					// filled.
					orderDateStarusList.get(position).setIfCheck(true);
					if(orderDateStarusList.get(position).getTime()<startc){
						startc=orderDateStarusList.get(position).getTime();
					}else if(orderDateStarusList.get(position).getTime()>endc){
						endc=orderDateStarusList.get(position).getTime();
					}
					for(int j=0;j<orderDateStarusList.size();j++){
						if(!(orderDateStarusList.get(j).isIfCanCheck()) && orderDateStarusList.get(j).getTime()>startc && orderDateStarusList.get(j).getTime()<endc){
							flag=false;
						}
					}
					if(flag){
						for(int j=0;j<orderDateStarusList.size();j++){
							if(orderDateStarusList.get(j).isIfCanCheck() && orderDateStarusList.get(j).getTime()>startc && orderDateStarusList.get(j).getTime()<endc){
								orderDateStarusList.get(j).setIfCheck(true);
							}
						}
					}
				}		
			}
		}
		return orderDateStarusList;
	}
	/**
	 * Returns true only when both hours are non-zero. Otherwise it shows a toast asking for a
	 * time, an end time or a start time, depending on which of the two is missing.
	 */
	final boolean isSelectionValid(){
		if (startc==0 && endc==0){
			Toast.makeText(activity, "请选择具体时间", Toast.LENGTH_SHORT).show();
		}else if(endc==0){
			Toast.makeText(activity, "请选择结束时间", Toast.LENGTH_SHORT).show();
		}else if(startc==0){
			Toast.makeText(activity, "请选择开始时间", Toast.LENGTH_SHORT).show();
		}else{
			return true;
		}
		return false;
	}
	
	/**
	 * Builds one DateItem per order date, in the same order, using its index k and its week date
	 * label. These indexes line up with orderDates, which selectDate also indexes.
	 */
	private List<DateItem> buildDateItems() {
		List<DateItem> items = new ArrayList<DateItem>();
		
		for (int k=0; k<orderDates.size();k++){
			DateItem item = new DateItem(k, "url", orderDates.get(k).getWeekDate());
			items.add(item);
		}
		return items;
	}


	/**
	 * Each tap rebuilds the selection and hands the result to the grid adapter, then redraws the
	 * grid.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ArrayList<TrainTimeStatusDto> timeStatusList=selectTimeSlot(position);	

		timeAdapter.setTimeList(timeStatusList);
	
		timeAdapter.notifyDataSetChanged(); 
	}
}
