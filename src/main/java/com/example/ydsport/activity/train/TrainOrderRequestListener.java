/*
 * Receives the three payment outcomes for the order screen; none of the three callbacks changes
 * any state.
 */
package com.example.ydsport.activity.train;

import com.example.ydsport.activity.call.PayCallback;

class TrainOrderRequestListener implements PayCallback {
	
	final TrainOriderActivity activity;
	
	TrainOrderRequestListener(TrainOriderActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onPayDealing(String result) {
		
	}

	@Override
	public void onPaySucceed(String result) {
		
	}

	@Override
	public void onPayFailed(String result) {
		
	}
}
