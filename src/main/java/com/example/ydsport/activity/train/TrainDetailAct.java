/*
 * Opens the training partner detail page. It reads the partner Id from the Intent extras, appends
 * it to the request URL, shows a loading dialog and starts TrainDetailLoader on a new thread, with
 * a TrainDetailHandler kept in handler. The package-visible bindViews fills the header from detail
 * and then adds the left fragment. It expects detail to be set before it runs. The two tab labels
 * swap the left and right fragments in the same container.
 */
package com.example.ydsport.activity.train;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.bean.TrainDetailDto;
import com.example.ydsport.utils.AppConfig;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.ImageLoader2;
import com.example.ydsport.utils.RollProgressDialog;

public class TrainDetailAct extends  FragmentActivity implements View.OnClickListener {
	
	Activity activity;	
	private LinearLayout backLayout;
	private TextView leftTab,rightTab;
	private ImageView photoView,verifyIcon,verifyBadge,genderIcon;
	private TextView nameText,levelText,titleText;
	private FragmentManager fragmentManager;
	private TrainDetaiLeftFragment leftFragment;
	private TrainDetaiRightFragment  rightFragment;
	TrainDetailDto detail;
	RollProgressDialog loadingDialog;
	
	/**
	 * Only the base query is held here, and readIntent appends the partner id to it.
	 */
	String url= AppConfig.baseUrl+"/trainpartner/train_user.ashx?m=2&id="; 
	private int trainId=1;
	Handler handler = new TrainDetailHandler(this);
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Application_ttd.getInstance().addActivity(this);		
		setup(); 
	}
	
	private void setup(){
		setContentView(R.layout.act_train_detail_layout);
		readIntent();
		loadDetail();
	}
	
	/**
	 * getExtras returns null when the Intent has no extras, which makes the getInt call throw. A
	 * missing "Id" key gives 0. This runs before loadDetail, so url already ends with the id when
	 * the loader thread starts.
	 */
	private void readIntent(){
		activity=this;
		fragmentManager = getSupportFragmentManager();
		Bundle extras = this.getIntent().getExtras();
		trainId=extras.getInt("Id");
		url+=trainId;
	}
	
	/**
	 * The dialog is created once and reused on later calls.
	 */
	private void loadDetail(){
		if(loadingDialog==null){
			loadingDialog = new RollProgressDialog(activity);
		}
		loadingDialog.show();
		new Thread(new TrainDetailLoader(this)).start();
	}
	
	final void bindViews(){
		
		backLayout=(LinearLayout) findViewById(R.id.commonListBak);
		backLayout.setOnClickListener(new TrainDetailCloseListener(this));
		
		leftTab=(TextView) findViewById(R.id.tv_left_bt);
		rightTab=(TextView) findViewById(R.id.tv_right_bt);
		leftTab.setOnClickListener(this);	
		rightTab.setOnClickListener(this);
		
		photoView=(ImageView) findViewById(R.id.iv_photo);
		verifyIcon=(ImageView) findViewById(R.id.iv_is_verify);
		verifyBadge=(ImageView) findViewById(R.id.iv_is_verify_icon);
		genderIcon=(ImageView) findViewById(R.id.iv_gender);
		
		nameText=(TextView) findViewById(R.id.tv_name);
		levelText=(TextView) findViewById(R.id.tv_level);
		titleText=(TextView) findViewById(R.id.commonListTitle);
		
		nameText.setText(detail.getName());
		
		ImageLoader2.displayImage(photoView, detail.getUrl());
		
		// Only the value 1 shows both verification images. Any other value hides them.
		if (detail.getIsVerify()==1){
			verifyIcon.setVisibility(View.VISIBLE);
			verifyBadge.setVisibility(View.VISIBLE);
		}else{
			verifyIcon.setVisibility(View.GONE);
			verifyBadge.setVisibility(View.GONE);
		}
		
		// 1 selects the man drawable and 0 the woman drawable. Any other value leaves the image as
		// the layout set it.
		if(detail.getSexId()==1){
			genderIcon.setImageResource(R.drawable.man);
		}else if(detail.getSexId()==0){
			genderIcon.setImageResource(R.drawable.wman);
		}
		titleText.setText(detail.getName());
		
		showFragments();
	}
	/**
	 * Both fragments share the same detail, but only the left one is added here. The right one is
	 * attached the first time its tab replaces the container's content.
	 */
	private void showFragments(){
		leftFragment=new TrainDetaiLeftFragment(detail);
		rightFragment=new TrainDetaiRightFragment(detail);
		FragmentTransaction ft = fragmentManager.beginTransaction();
		ft.add(R.id.fl_main_container, leftFragment);
		// commitAllowingStateLoss does not throw if the activity state is already saved, but the
		// change can then be lost if that state is restored.
		ft.commitAllowingStateLoss();
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_left_bt:
			leftTab.setTextColor(this.getResources().getColor(R.color.black));
			rightTab.setTextColor(this.getResources().getColor(R.color.text_color_gray));
			FragmentTransaction ft = fragmentManager.beginTransaction();
			ft.replace(R.id.fl_main_container, leftFragment);
			ft.commitAllowingStateLoss();
			break;
		case R.id.tv_right_bt:
			leftTab.setTextColor(this.getResources().getColor(R.color.text_color_gray));
			rightTab.setTextColor(this.getResources().getColor(R.color.black));
			FragmentTransaction ft1 = fragmentManager.beginTransaction();
			// replace removes the fragment that is showing, so its view is rebuilt when it
			// returns. For the right fragment, a rebuild runs setup again, which resets startc and
			// endc and rebuilds every slot status list as unchecked.
			ft1.replace(R.id.fl_main_container, rightFragment);
			ft1.commitAllowingStateLoss();
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		finish();
	}
}
