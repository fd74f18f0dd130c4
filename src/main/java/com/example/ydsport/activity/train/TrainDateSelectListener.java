package com.example.ydsport.activity.train;

import com.example.ydsport.bean.TrainOrderDateDto;
import com.example.ydsport.view.OnDateSelectListener;

class TrainDateSelectListener implements OnDateSelectListener {
	final TrainDetaiRightFragment fragment;

	TrainDateSelectListener(TrainDetaiRightFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onDateSelected(int index) {
		fragment.selectedDateIndex = index;
		// Changing the date clears the chosen start and end before slot status is rebuilt, so a
		// range from the previous date never carries over.
		fragment.selectedStart = 0;
		fragment.selectedEnd = 0;
		fragment.buildTimeStatus();
		fragment.timeAdapter
				.setTimeList(((TrainOrderDateDto) fragment.orderDates.get(fragment.selectedDateIndex))
						.getOrderDateStarusList());
		fragment.timeGridView.setAdapter(fragment.timeAdapter);
		fragment.timeAdapter.notifyDataSetChanged();
	}
}
