/*
 * Responds to a date pick. It stores the index, clears the chosen start and end hours and rebuilds
 * the slot status. It then points the time grid at that date's slot list and redraws it.
 */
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
		fragment.selectDate = index;
		fragment.startc = 0;
		fragment.endc = 0;
		fragment.buildTimeStatus();
		fragment.timeAdapter
				.setTimeList(((TrainOrderDateDto) fragment.orderDates.get(fragment.selectDate))
						.getOrderDateStarusList());
		fragment.timeGridView.setAdapter(fragment.timeAdapter);
		fragment.timeAdapter.notifyDataSetChanged();
	}
}
