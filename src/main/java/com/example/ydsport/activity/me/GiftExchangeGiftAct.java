/*
 * Screen with a code field and cancel and confirm buttons for the gift passed in the serializable
 * "gift" extra. onCreate registers the activity with Application_ttd, sets the layout, then wires
 * views through initComponents; the back area and cancel button share
 * GiftExchangeCloseClickListener, and the confirm button goes to VerifyCodeSubmitListener.
 */
package com.example.ydsport.activity.me;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.example.ydsport.R;
import com.example.ydsport.bean.GiftDescriptDto;
import com.example.ydsport.activity.YDBaseActivity;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.view.GiftExchangeView;

public class GiftExchangeGiftAct extends YDBaseActivity {

	Activity activity;
	LinearLayout backLayout;
	Context context;
	EditText codeEdit;
	// 要兑换的礼品（extra "gift"）
	GiftDescriptDto giftInfo;
	private Button cancelButton;
	private Button sureButton;
	GiftExchangeView exchangeView;
	/**
	 * Reads the intent extra first, then binds views and listeners, which need the layout set in
	 * onCreate before this call.
	 */
	private void initComponents() {
		this.setActivityRef();
		this.initListeners();
		this.bindViews();
	}
	
	private void setActivityRef() {
		activity = this;
		context = this;
		// Null when the intent carries no "gift" extra; the cast accepts null.
		giftInfo = (GiftDescriptDto) getIntent().getSerializableExtra("gift");
	}
	
	private void initListeners(){
		
	}
	
	private void bindViews() {
		backLayout = (LinearLayout) findViewById(R.id.commonListBak);
		backLayout.setOnClickListener(new GiftExchangeCloseClickListener(this));
		
		codeEdit = (EditText) findViewById(R.id.tv_code);
		cancelButton = (Button) findViewById(R.id.bt_cancle);
		sureButton = (Button) findViewById(R.id.bt_sure);
		cancelButton.setOnClickListener(new GiftExchangeCloseClickListener(this));
		sureButton.setOnClickListener(new VerifyCodeSubmitListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Application_ttd.getInstance().addActivity(this);
		setContentView(R.layout.me_shake_gift_exchange);
		initComponents();
	}
}
