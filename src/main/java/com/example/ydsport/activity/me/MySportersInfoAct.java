/*
 * Shows one registered player's details from the MyRegisterDto passed in the intent, and lets the
 * owning user replace the player photo. init runs initActivity, initMenu and initViews in that
 * order, because the views read registerDto. The photo flow runs through onActivityResult: camera
 * (5001) or gallery (5002) results go to CropImgAct under request 5003, and the crop result is
 * previewed, then uploaded on a background thread by UploadPhotoTask. requestFaceUpdate stores a
 * face-update address and starts ModifyInfoTask.
 */
package com.example.ydsport.activity.me;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.ydsport.R;
import com.example.ydsport.activity.YDBaseActivity;
import com.example.ydsport.activity.cf.CropImgAct;
import com.example.ydsport.bean.FunItem;
import com.example.ydsport.bean.MyRegisterDto;
import com.example.ydsport.utils.ActivityUtil;
import com.example.ydsport.utils.AppConfig;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.BitmapUtil;
import com.example.ydsport.utils.FileUploader;
import com.example.ydsport.utils.ImageLoader2;
import com.example.ydsport.utils.RollProgressDialog;

import java.io.File;
import java.util.ArrayList;

/**
 *球员信息页面<br>
 *显示报名球员信息<br>
 *
 */
public class MySportersInfoAct extends YDBaseActivity {
	private LinearLayout backLayout;
	private RelativeLayout photoLayout;	
	private TextView nameView;
	private TextView cardView;
	private TextView statusView;
	private TextView reasonView;
	private TextView createTimeView;
	private TextView updateTimeView;
	private ImageView photoView;
	private Button replayButton;
	private ImageView moreIcon;
	
	MyRegisterDto registerDto;
	
	ArrayList<FunItem> menuItems;
	Activity activity;
	RollProgressDialog loadingDialog;
	/**
	 * Defaults to 1, the same default used when the intent lacks "is_reg_self".
	 */
	int isRegSelf = 1;
	String photoPath = "";
	Handler handler = new SportersInfoHandler(this);
	//修改球员信息地址
	String  faceUploadUrl = "";

	/**
	 * 初始化
	 */
	private void init(){
		initActivity();
		initMenu();
		initViews();
		initOptional();
	}
	private void initActivity(){
		activity = this;
		// The intent must carry extras, since the bundle is read directly.
		registerDto = (MyRegisterDto) getIntent().getExtras().get("myRegisterDto");
		isRegSelf = getIntent().getExtras().getInt("is_reg_self", 1);
		// A missing dto is replaced by an empty one, so initViews can still call its getters.
		if(registerDto == null ){
			registerDto  = new MyRegisterDto();
		}
		
	}
	private void initMenu(){
		menuItems = new ArrayList<FunItem>();
		// The actions of both menu entries live in the callback classes, each given this activity.
		FunItem save = new FunItem("照相",new SportersInfoCallbackSave(this));
		menuItems.add(save);	
		
		FunItem delete = new FunItem("从相册获取 ",new SportersInfoCallbackDelete(this));
		menuItems.add(delete);		
	}
	private void initViews(){
		backLayout=(LinearLayout) findViewById(R.id.commonListBak);
		backLayout.setOnClickListener(new SportersInfoFinishListener(this));
		
		photoLayout=(RelativeLayout) findViewById(R.id.rl_photo);
		moreIcon=(ImageView) findViewById(R.id.iv_more);
		
		nameView= (TextView) findViewById(R.id.tv_name3);
		cardView= (TextView) findViewById(R.id.tv_card);
		statusView= (TextView) findViewById(R.id.tv_status);
		reasonView= (TextView) findViewById(R.id.tv_why);
		createTimeView= (TextView) findViewById(R.id.tv_crate_time);
		updateTimeView= (TextView) findViewById(R.id.tv_last_update_time);
		photoView= (ImageView) findViewById(R.id.iv_photo);
		replayButton=(Button) findViewById(R.id.bt_replay);
		replayButton.setVisibility(View.GONE);
		nameView.setText(registerDto.getPlayerName());
		cardView.setText(registerDto.getCardNumber());
		// The status is hidden only when the substitute status is 3 and the player was not
		// registered by self; every other case shows the text from getStatus.
		if(registerDto.getSubstitueStatus()==3&&!registerDto.isIsRegisterBySelf()){
			statusView.setVisibility(View.GONE);
		}else{
			statusView.setVisibility(View.VISIBLE);
			statusView.setText(registerDto.getStatus( registerDto.getSubstitueStatus()));
		}
		
		reasonView.setText(registerDto.getSubstituteRemarks());
		createTimeView.setText(registerDto.getCreateDate());
		updateTimeView.setText(registerDto.getLastUpdateDate());
		ImageLoader2.displayImage(photoView, registerDto.getFace());
		// The replay button shows only for substitute status 2.
		if(registerDto.getSubstitueStatus()==2){
			replayButton.setVisibility(View.VISIBLE);
		}else{
			replayButton.setVisibility(View.GONE);
		}
		// Only the user who owns this registration can tap the photo area to open
		// ShowShareDialogClickListener; for anyone else the area is unclickable and the more icon
		// is hidden but keeps its space.
		if(registerDto.getUserID().equals(Application_ttd.getInstance().userId)){
			photoLayout.setClickable(true);
			moreIcon.setVisibility(View.VISIBLE);
			photoLayout.setOnClickListener(new ShowShareDialogClickListener(this));
		}else{
			photoLayout.setClickable(false);
			moreIcon.setVisibility(View.INVISIBLE);
		}
		replayButton.setOnClickListener(new SportersRegisterClickListener(this));
	}
	private void initOptional(){
		
	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled result, whatever its request code, deletes the file at the path of
		// ActivityUtil.photoUri.
		if(resultCode == RESULT_CANCELED){
			FileUploader.deleteRecursively(new File(BitmapUtil.getFilePath(ActivityUtil.photoUri, activity)));
		}else{
			switch (requestCode) {
			case 5001://照相机
				// The camera writes its shot to ActivityUtil.photoUri, so that path goes to the
				// crop screen.
				if(ActivityUtil.photoUri != null){
					Intent intent = new Intent(this,CropImgAct.class);
					intent.putExtra("imgPath",BitmapUtil.getFilePath(ActivityUtil.photoUri,activity));
					intent.putExtra("fileName", "sport_logo.jpg");
					startActivityForResult(intent,5003);
				}
				break;
			case 5002://相册
				// A gallery result carries the chosen image's URI in data.
				if(data!=null && data.getData() !=null){
					Intent intent = new Intent(this,CropImgAct.class);
					intent.putExtra("imgPath",BitmapUtil.getFilePath(data.getData(),activity));
					intent.putExtra("fileName", "sport_logo.jpg");
					startActivityForResult(intent,5003);
				}
				break;
			case 5003://剪切
				// The crop screen returns the saved file's path in the "fileName" extra.
				Bundle extras = data.getExtras();
				String strPath = extras.getString("fileName");
				uploadPhoto(strPath);
				break;
			default:
				break;
			}
		}
	
	}
	private void uploadPhoto(String photoPath){
		
		// The upload starts only if the file decodes into a preview; otherwise only a toast is
		// shown.
		if(showPhoto(photoView,photoPath)){
			loadingDialog = new RollProgressDialog(activity);
			loadingDialog.show();
			new Thread(new UploadPhotoTask(this,photoPath)).start();
		}
	}
	private boolean showPhoto(ImageView imageView,String path){
		boolean success = false;
		imageView.setVisibility(View.VISIBLE);
		// The image is decoded at preview size, 100 by 100, and a null bitmap is treated as an
		// unsupported format.
		Bitmap bmp = BitmapUtil.decodeBitmap(path,100,100);
		if(bmp == null){
			Toast.makeText(activity,"文件格式不支持",Toast.LENGTH_SHORT).show();
		}else{
			imageView.setImageBitmap(BitmapUtil.decodeBitmap(path,100,100));
			success = true;
		}
		return success;
	}
	final void requestFaceUpdate(String filePath){
		// The address is kept in faceUploadUrl rather than passed to ModifyInfoTask, which
		// receives only this activity.
		faceUploadUrl = AppConfig.baseUrl 
				+ "/Match/Match.ashx?m=18&faceUrl="+filePath;
		new Thread(new ModifyInfoTask(this)).start();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The activity is added to the app-wide activity list before super.onCreate runs.
		Application_ttd.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.me_my_sporter_info);
		init();
	}

}
