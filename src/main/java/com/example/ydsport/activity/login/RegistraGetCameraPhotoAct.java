/*
 * Identity card photo step: a photo is loaded from picturePath, binarized, shown, and handed to a
 * background RecognizeTextRunnable. Each handled request code in onActivityResult ends in
 * showCapturedPhoto, which clears nameEdit and identityCardEdit for every new photo. submitInfo
 * validates those fields and starts CheckInfoRunnable, while uploadPhoto starts
 * UploadCardImageRunnable. waitDialog is created lazily and shared by both the photo path and the
 * submit path.
 */
package com.example.ydsport.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.example.ydsport.R;
import com.example.ydsport.activity.YDBaseActivity;
import com.example.ydsport.activity.nearby.ImageUtils;
import com.example.ydsport.utils.AppConfig;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.BitmapUtil;
import com.example.ydsport.utils.LogUtils;
import com.example.ydsport.utils.RollProgressDialog;
import com.example.ydsport.utils.StringUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * 拍照获取身份证信息的页面
 */
public class RegistraGetCameraPhotoAct extends YDBaseActivity {
	Activity activity;
	/** 返回上一步. */
	private LinearLayout commonBackLayout;

	/** 提示布局. */
	private RelativeLayout tipLayout;
	/** 拍照布局. */
	private RelativeLayout photoLayout;
	/** 拍照. */
	private LinearLayout takePhotoLayout;
	// 底部布局
	LinearLayout bottomLayout;
	// 显示照片
	private ImageView pictureView;
	// 照片路径
	String picturePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "ydsport" + File.separator +"imageCameraShibie.jpg";	// 照片
	private Bitmap picture;
	// 照片二值化处理
	private Bitmap binaryPicture;
	

	// 接口地址
	String matchUrl = AppConfig.baseUrl + "/match/Match.ashx?" + "m=31&"; 
	// 姓名框
	EditText nameEdit;
	// 身份证号
	EditText identityCardEdit;
	String name = "";
	String identityCard = "";
	String photoToken = "";
	/** 是否本人注册的标志，取自Intent的is_reg_self. */
	int isRegSelf = 1;
	// 识别状态，显示新照片时重置为-1
	int pictureState = -1;
	/** 提交按钮. */
	private Button submitButton;

	Handler uploadHandler = new CameraPhotoResultHandler(this);
	RollProgressDialog waitDialog;
	
	private void initData() {
		readIntentExtras();
		initViews();
	}

	/** 读取Intent中的数据. */
	private void readIntentExtras() {
		activity = this;
		Intent intent = getIntent();
		// The default here is 0, so the field initializer of 1 is replaced on every onCreate, by 0
		// whenever the extra is absent.
		isRegSelf = intent.getIntExtra("is_reg_self", 0);
	}
	
	/** 显示照片,默认准备进入下一步. */
	private void showCapturedPhoto() {
		// Resetting the state and clearing the form first means no values from an earlier photo
		// remain while the new one is processed.
		pictureState = -1;
		if (waitDialog == null) {
			waitDialog = new RollProgressDialog(activity);
		}
		waitDialog.show();
		nameEdit.setText("");
		identityCardEdit.setText("");
		// INVISIBLE keeps the bottom area's space while it is hidden, unlike the GONE set in
		// initViews.
		bottomLayout.setVisibility(View.INVISIBLE);
		picture = BitmapUtil.loadBitmap(picturePath);
		if (picture == null) {
			waitDialog.dismiss();
			LogUtils.showToast(activity, "获取图片失败");
		}else {
			// The binarized copy is saved as imageCameraShibie.png, while pictureView shows the
			// original; on this path the dialog stays up, and each failure branch dismisses it.
			binaryPicture = ImageBinarizer.binarize(picture);
			if (binaryPicture != null) {
				// 保存二值化后的图片
				try {
					ImageUtils.saveBase64ToFile(ImageUtils.encodeBitmapToBase64(binaryPicture),"imageCameraShibie.png");
					pictureView.setImageBitmap(picture);
					new Thread(new RecognizeTextRunnable(this)).start();
				} catch (Exception e) {
					waitDialog.dismiss();
					e.printStackTrace();
				}
			} else {
				waitDialog.dismiss();
				LogUtils.showToast(activity, "正面二值化失败");
			}
		}
	}
	
	/** 上传图片. */
	final void uploadPhoto() {
		new Thread(new UploadCardImageRunnable(this)).start();
	}

	/** 初始化页面控件. */
	private void initViews() {
		bottomLayout = (LinearLayout) findViewById(R.id.ll_bottom); 
		bottomLayout.setVisibility(View.GONE);
		tipLayout = (RelativeLayout) findViewById(R.id.rl_tishi);
		photoLayout = (RelativeLayout) findViewById(R.id.rl_photo);
		commonBackLayout = (LinearLayout) findViewById(R.id.commonListBak);
		commonBackLayout.setOnClickListener(new CameraPhotoFinishListener(this));
		pictureView = (ImageView) findViewById(R.id.iv_pic);
		nameEdit = (EditText) findViewById(R.id.tv_right_name);
		identityCardEdit = (EditText) findViewById(R.id.tv_right_identity_card_number);
		submitButton = (Button) findViewById(R.id.bt_qd);
		submitButton.setOnClickListener(new CameraUploadClickListener(this));
		takePhotoLayout = (LinearLayout) findViewById(R.id.ll_tack_pic);
		takePhotoLayout.setVisibility(View.GONE);
		tipLayout.setOnClickListener(new OpenRectPhotoClickListener(this));
		photoLayout.setOnClickListener(new OpenPhotoPickerClickListener(this));
	}

	/** 上传信息. */
	final void submitInfo() {
		// Both values are trimmed and stored in fields before the check, so CheckInfoRunnable is
		// started only after they are set.
		name = nameEdit.getText().toString().trim();
		identityCard = identityCardEdit.getText().toString().trim();
		if (StringUtils.isEmpty(name)) {
			Toast.makeText(activity, "姓名不能为空", Toast.LENGTH_SHORT).show();
			return;
		} else if (StringUtils.isEmpty(identityCard)) {
			Toast.makeText(activity, "身份证号不能为空", Toast.LENGTH_SHORT).show();
			return;
		} else {
			if (waitDialog == null) {
				waitDialog = new RollProgressDialog(activity);
			}
			waitDialog.show();
			new Thread(new CheckInfoRunnable(this)).start();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int arg1, Intent data) {
		super.onActivityResult(requestCode, arg1, data);
		// A result code of 0 is Activity.RESULT_CANCELED, so a cancelled capture or pick leaves
		// the screen unchanged.
		if (arg1 == 0) {
			return;
		}
		switch (requestCode) {
		case 1001:
			// 显示照片,默认准备进入下一步
			showCapturedPhoto();
			break;
		// A picked image is reloaded, re-encoded as full-quality JPEG in Base64 and saved under
		// the file name picturePath ends with, before showCapturedPhoto runs; with no data nothing
		// happens.
		case 5002:
			if (data != null && data.getData() != null) {
				Uri uri = data.getData();
				String path = BitmapUtil.getFilePath(uri, activity);
				Bitmap bm = BitmapUtil.loadBitmap(path);
				// A null bitmap stops here with a toast, and showCapturedPhoto is not called.
				if (bm == null) {
					LogUtils.showToast(activity, "获取图片失败");
					break;
				}
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);  
		        String photoData =  Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP);
		        //保存原图
		        ImageUtils.saveBase64ToFile(photoData, "imageCameraShibie.jpg");
		        // 显示照片,默认准备进入下一步
		        showCapturedPhoto();
			}
			break;
		case 5003:
			// 显示照片,默认准备进入下一步
			showCapturedPhoto();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Application_ttd.getInstance().addActivity(this);
		setContentView(R.layout.call_registration_check_card_num_activity);
		initData();
	}
}
