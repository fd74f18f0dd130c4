/*
 * Shows the details of a single bill whose order number arrives in the "order" extra. onCreate
 * binds the eight text views and the logo image, and hooks up the back button and the match row.
 * Its last step starts MoneyOrderFetchTask on a new thread. contentBuilder and the match fields
 * are instance state shared with the helper classes built with this activity.
 */
package com.example.ydsport.activity.me;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.activity.YDBaseActivity;
import com.example.ydsport.utils.Application_ttd;

/**
 * 账单详情（Match m=211），extra: order
 */
public class MeMyMoneyAll extends YDBaseActivity {
	Handler handler = new MoneyDetailHandler(this);
	String orderNum;
	String matchId, logoUrl, matchName;
	TextView orderNumView, payDateView, payMoneyView, payWayView, descriptionView, payStatusView, matchDesView, matchNameView;
	ImageView logoImageView;
	StringBuilder contentBuilder = new StringBuilder();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.me_my_money_all);
		Application_ttd.getInstance().addActivity(this);
		// Null if the extra is absent. It is stored before the fetch thread starts at the end of
		// onCreate.
		orderNum = getIntent().getStringExtra("order");
		findViewById(R.id.commonListBak).setOnClickListener(new MoneyBackClickListener(this));
		orderNumView = (TextView) findViewById(R.id.tv_order_num);
		payDateView = (TextView) findViewById(R.id.tv_pay_date);
		payMoneyView = (TextView) findViewById(R.id.tv_pay_money);
		payWayView = (TextView) findViewById(R.id.tv_pay_way);
		descriptionView = (TextView) findViewById(R.id.tv_description);
		payStatusView = (TextView) findViewById(R.id.tv_pay_status);
		matchDesView = (TextView) findViewById(R.id.tv_match_des);
		matchNameView = (TextView) findViewById(R.id.tv_match_name);
		logoImageView = (ImageView) findViewById(R.id.iv_logo);
		findViewById(R.id.rl_match).setOnClickListener(new MoneyMatchClickListener(this));
		// Started only after every view field has been assigned.
		new Thread(new MoneyOrderFetchTask(this)).start();
	}
}
