/*
 * Handles the submit-order tap. When the fragment reports a valid selection, it logs the chosen
 * date and hours, then opens the order screen. The training detail, the selected weekday, the
 * start and end hours and the week date go along as extras. The weekday is taken by splitting the
 * detail's weekday string on commas and reading the entry at the selected index.
 */
package com.example.ydsport.activity.train;

import android.content.Intent;
import android.view.View;

import com.example.ydsport.bean.TrainOrderDateDto;
import com.example.ydsport.utils.LogUtils;

class SubmitOrderClickListener implements View.OnClickListener {
	final TrainDetaiRightFragment fragment;

	SubmitOrderClickListener(TrainDetaiRightFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		// selectDate indexes both orderDates and the comma-separated weekday list, so both
		// must have an entry at it.
		if(fragment.isSelectionValid()){
			LogUtils.printDebug("----date---"
					+ ((TrainOrderDateDto) fragment.orderDates.get(fragment.selectDate)).getDate()
					+ "--starttime--" + fragment.startc
					+ "--endtime--" + fragment.endc
					+ "-----weekday------" + fragment.detail.getWeekDay().split(",")[fragment.selectDate]
					+ "--start_time--" + fragment.startc + ":00"
					+ "---end_time---" + fragment.endc + ":00");
			Intent intent = new Intent(fragment.activity,
					TrainOriderActivity.class);
			intent.putExtra("trainDetailDto",
					fragment.detail);
			intent.putExtra("weekday", 
					fragment.detail.getWeekDay().split(",")[fragment.selectDate]);
			// Hours are sent as "H:00", so a startc of 9 gives "9:00".
			intent.putExtra("start_time", fragment.startc+":00");
			intent.putExtra("end_time", fragment.endc+":00");
			// weekDate is read from the same orderDates entry as the logged date, so both describe
			// the selected day.
			intent.putExtra("weekDate", ((TrainOrderDateDto) fragment.orderDates.get(fragment.selectDate)).getWeekDate());
			fragment.startActivity(intent);
		}
		
	}
}
