/*
 * Sets up the "my training" screen with a back view and an add view. Each view is handled by its
 * own listener, which is given this activity.
 */
package com.example.ydsport.activity.train;

import android.content.Context;
import android.os.Bundle;

import com.example.ydsport.R;
import com.example.ydsport.activity.YDBaseActivity;
import com.example.ydsport.utils.Application_ttd;

/**
 * 我的陪练：返回，以及进入我的陪练订单
 */
public class TrainMyTrainAct extends YDBaseActivity {

	Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Application_ttd.getInstance().addActivity(this);
		setContentView(R.layout.train_my_train);
		// context is just this activity, kept as a field.
		context = this;
		findViewById(R.id.commonListBak).setOnClickListener(new TrainMyTrainCloseListener(this));
		findViewById(R.id.ll_add).setOnClickListener(new TrainMyTrainAddListener(this));
	}
}
