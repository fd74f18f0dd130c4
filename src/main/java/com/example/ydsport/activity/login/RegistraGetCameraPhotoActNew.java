/*
 * Runs the ID card capture flow. The user picks camera or album, and the picture at picturePath is
 * shown, binarized, saved as a PNG and passed to a text recognition thread. Uploading runs on its
 * own thread behind a progress dialog, with results returned through uploadHandler. The bottom bar
 * stays hidden until a picture loads.
 */
package com.example.ydsport.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.example.ydsport.R;
import com.example.ydsport.activity.YDBaseActivity;
import com.example.ydsport.activity.nearby.ImageUtils;
import com.example.ydsport.bean.FunItem;
import com.example.ydsport.utils.ActionSheetDialog;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.BitmapUtil;
import com.example.ydsport.utils.LogUtils;
import com.example.ydsport.utils.RollProgressDialog;

import java.io.File;
import java.util.ArrayList;

/**
 * 拍照识别身份证（新版）：拍照或从相册选身份证，识别姓名和身份证号，上传身份证照片后进入报名页
 */
public class RegistraGetCameraPhotoActNew extends YDBaseActivity {
	Activity activity;
	RollProgressDialog waitDialog;
	String name = "";
	String identityCard = "";
	String photoToken = "";
	/**
	 * Default camera output path; an album pick replaces it with the chosen file's path.
	 */
	String picturePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "ydsport" + File.separator + "imageCameraShibie.jpg";
	int pictureState = -1;
	/**
	 * onCreate overwrites this from the is_reg_self extra, which defaults to 0 there.
	 */
	int isRegSelf = 1;
	Bitmap picture;
	Handler uploadHandler = new CameraPhotoNewResultHandler(this);
	private ImageView pictureView;

	/** 选择拍照或相册 */
	final void submitInfo() {
		ArrayList<FunItem> funItems = new ArrayList<FunItem>();
		funItems.add(new FunItem("拍照", new RectPhotoCallback(this)));
		funItems.add(new FunItem("从相册获取", new PhotoPickerCallback(this)));
		// The sheet is built with activity, so onCreate must have run first; each entry's callback
		// holds this screen.
		new ActionSheetDialog(activity, funItems).show();
	}

	/** 上传身份证照片 */
	final void uploadPhoto() {
		// The dialog is created once and reused for later uploads.
		if (waitDialog == null) {
			waitDialog = new RollProgressDialog(activity);
		}
		waitDialog.show();
		new Thread(new UploadCardImageNewRunnable(this)).start();
	}

	/** 显示照片，二值化后识别文字 */
	private void showPicture() {
		picture = BitmapUtil.loadBitmap(picturePath);
		if (picture == null) {
			LogUtils.showToast(activity, "获取图片失败");
			return;
		}
		pictureView.setImageBitmap(picture);
		findViewById(R.id.ll_bottom).setVisibility(View.VISIBLE);
		// Recognition starts only when binarization returns a bitmap; the original picture stays
		// shown either way.
		Bitmap binaryPicture = ImageBinarizer.binarize(picture);
		if (binaryPicture != null) {
			ImageUtils.saveBase64ToFile(ImageUtils.encodeBitmapToBase64(binaryPicture), "imageCameraShibie.png");
			new Thread(new RecognizeTextNewRunnable(this)).start();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != RESULT_OK) {
			return;
		}
		// 5002 takes the album file's path, while 1001 keeps picturePath and reloads whatever file
		// is there. Any result other than RESULT_OK is ignored.
		if (requestCode == 5002 && data != null && data.getData() != null) {
			picturePath = BitmapUtil.getFilePath(data.getData(), activity);
			showPicture();
		} else if (requestCode == 1001) {
			showPicture();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Application_ttd.getInstance().addActivity(this);
		setContentView(R.layout.call_registration_check_card_num_activity);
		activity = this;
		isRegSelf = getIntent().getIntExtra("is_reg_self", 0);
		pictureView = (ImageView) findViewById(R.id.iv_pic);
		findViewById(R.id.ll_bottom).setVisibility(View.GONE);
		findViewById(R.id.ll_tack_pic).setVisibility(View.GONE);
		findViewById(R.id.commonListBak).setOnClickListener(new CameraPhotoNewFinishListener(this));
		findViewById(R.id.rl_tishi).setOnClickListener(new CameraPhotoNewUploadListener(this));
		findViewById(R.id.rl_photo).setOnClickListener(new CameraPhotoNewUploadListener(this));
		findViewById(R.id.bt_qd).setOnClickListener(new CameraPhotoSubmitClickListener(this));
	}
}
