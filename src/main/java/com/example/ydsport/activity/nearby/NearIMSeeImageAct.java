package com.example.ydsport.activity.nearby;

import android.os.Bundle;

import com.example.ydsport.R;
import com.example.ydsport.activity.YDBaseActivity;
import com.example.ydsport.bean.IM;
import com.example.ydsport.utils.LogUtils;
import com.example.ydsport.viewpager.PhotoView;

/**
 * 查看图片
 */
public class NearIMSeeImageAct extends YDBaseActivity  {
	private PhotoView  imageView;
	private IM imMessage;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nearby_see_image);
		LogUtils.printDebug("------图片--------");
		
		imageView = (PhotoView) findViewById(R.id.iv_photo);
		// Requires an "im" extra holding an IM; getExtras() returns null when no extras were
		// passed. The image field holds the JPEG bytes, decoded into a bitmap.
		imMessage = (IM) getIntent().getExtras().get("im");
		imageView.setImageBitmap(ImageUtils.decodeImageBytes(imMessage.getImage()));
		
		imageView.setOnCloseImagePagerActivityListener(new ImageCloseListener(this));
	}
}
