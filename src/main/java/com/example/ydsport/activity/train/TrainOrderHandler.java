/*
 * Fills the order screen from the order response, after first dismissing the progress dialog. A
 * non-null response is parsed, and only a result code of 1 shows the content layout. That layout
 * carries the total price, the form's name, photo and phone, the verified and gender icons, the
 * start-to-end time span and the training title. Any other code leaves the screen as it was.
 */
package com.example.ydsport.activity.train;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.example.ydsport.R;
import com.example.ydsport.utils.ImageLoader2;

class TrainOrderHandler extends Handler {
	final TrainOriderActivity activity;

	TrainOrderHandler(TrainOriderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		String requeString = (String) msg.obj;
		
		this.activity.progressHelper.dismissDialog();
		System.out.println("----------------request------" + requeString);
		if (requeString != null) {
			this.activity.parseOrder(requeString);
			if (this.activity.orderResult.getRtCode() == 1) {

				this.activity.contentLayout.setVisibility(View.VISIBLE);
				this.activity.priceText
						.setText(this.activity.orderResult.getTotalPrice());
				this.activity.nameText
						.setText(this.activity.orderForm.getName());
				ImageLoader2.displayImage(this.activity.photoView,
						this.activity.orderForm.getUrl());
				this.activity.phoneText.setText(this.activity.orderForm
						.getPhoneNum());
				if (this.activity.orderForm.getIsVerify() == 1) {
					this.activity.verifyIcon.setImageResource(R.drawable.realname);
				} else {
					// GONE: the icon also gives up its space.
					this.activity.verifyIcon.setVisibility(View.GONE);
				}
				if (this.activity.orderForm.getTypeId() == 1) {
					this.activity.genderIcon.setImageResource(R.drawable.man);
				} else {
					this.activity.genderIcon.setImageResource(R.drawable.wman);
				}
				// Joins start and end with a hyphen, so a startTime of 9:00 and an endTime of
				// 11:00 show as 9:00-11:00.
				this.activity.dateText.setText(new StringBuilder(
						String.valueOf(this.activity.startTime)).append("-")
						.append(this.activity.endTime).toString());
				this.activity.titleText.setText(this.activity.trainTitle);
			}
		}
	}
}
