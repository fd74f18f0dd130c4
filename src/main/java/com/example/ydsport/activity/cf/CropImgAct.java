/*
 * Lets the user crop the image at the imgPath extra inside a ClipImageLayout. On confirm, it saves
 * the crop as a JPEG under the fileName extra and returns its full path to the caller with
 * RESULT_OK. A failed clip closes the page without setting a result, so the caller sees
 * RESULT_CANCELED. On destroy, two app-wide flags on Application_ttd are set to 1 whether or not a
 * crop was saved.
 */
package com.example.ydsport.activity.cf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;
import android.widget.LinearLayout;

import com.example.ydsport.R;
import com.example.ydsport.activity.YDBaseActivity;
import com.example.ydsport.activity.nearby.ImageUtils;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.LogUtils;
import com.example.ydsport.view.ClipImageLayout;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class CropImgAct extends YDBaseActivity {
	private ClipImageLayout clipLayout;// 自定义裁剪图片的布局
	private LinearLayout saveLayout;
	private LinearLayout backLayout;

	private String imgPath;// 原始图片路径
	

	private String fileName;// 保存的文件名
	

	private void initData() {
		readArguments();
		initViews();
	}

	/**
	 * 获取参数
	 */
	private void readArguments() {
		// Requires extras; both keys are read without a check, so a missing key gives null.
		imgPath = this.getIntent().getExtras()
				.getString("imgPath");
		LogUtils.printDebug("-----------imgPath----------"
				+ imgPath);
		fileName = this.getIntent().getExtras()
				.getString("fileName");
	}

	private void initViews() {
		backLayout = (LinearLayout) findViewById(R.id.commonListBak);
		backLayout.setOnClickListener(new CropCancelListener(this));
		saveLayout = (LinearLayout) findViewById(R.id.ll_save);
		saveLayout.setOnClickListener(new CropConfirmListener(this));
		clipLayout = (ClipImageLayout) findViewById(R.id.id_clipImageLayout);
		clipLayout.setHorizontalPadding(0);// 设置图片到边框左右的间距
		clipLayout.setImgPath(imgPath);// 通过图片的地址加载图片
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Application_ttd.getInstance().addActivity(this);
		setContentView(R.layout.act_crop_layout);
		initData();
	}

	final void saveCroppedImage() {
		Bitmap bitmap = clipLayout.clip();// 获取裁剪好的图片
		if (bitmap != null) {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			//设置图片格式
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
			String content = Base64.encodeToString(bos.toByteArray(),
					Base64.NO_WRAP);
			//保存图片到文件
			ImageUtils.saveBase64ToFile(content, fileName);
			Intent data = new Intent();
			// The returned path is built here rather than taken from saveBase64ToFile, so it
			// assumes that method writes fileName into the ydsport folder on external storage.
			data.putExtra("fileName", Environment.getExternalStorageDirectory()
					.getAbsolutePath()
					+ File.separator
					+ "ydsport"
					+ File.separator + fileName);// 返回裁剪图片的路径
			LogUtils.printDebug("----RESULT_OK-----");
			setResult(RESULT_OK, data);
			finish();
		} else {
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Application_ttd.getInstance().cropPageFlag = 1;
		Application_ttd.getInstance().cropReturnFlag = 1;
	}
}
