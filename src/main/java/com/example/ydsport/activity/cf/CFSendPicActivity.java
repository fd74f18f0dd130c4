/*
 * Shows the device's image albums in a grid. onCreate sets up an ImageSelector, loads its album
 * buckets, and gives them to a BucketAdapter, with clicks handled by separate listener classes. It
 * also decodes the add-photo placeholder into the public static sharedBitmap, which other classes
 * can read.
 */
package com.example.ydsport.activity.cf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.example.ydsport.R;
import com.example.ydsport.activity.YDBaseActivity;
import com.example.ydsport.adapter.BucketAdapter;
import com.example.ydsport.bean.ImageBucket;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.ImageSelector;

import java.util.List;

/***
 * 相册
 */
public class CFSendPicActivity extends YDBaseActivity {
	private GridView gridView;
	private BucketAdapter bucketAdapter;
	private ImageSelector imageSelector;
	List<ImageBucket> imageItems;
	public static Bitmap sharedBitmap;
	private LinearLayout backLayout;
	private Activity activity;

	private void loadImages() {
		imageItems = imageSelector.getImageBuckets(true);
		sharedBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.icon_addpic_unfocused);
	}

	private void initViews() {
		backLayout = (LinearLayout) findViewById(R.id.commonListBak);
		backLayout.setOnClickListener(new SendPicBackListener(this));
		gridView = (GridView) findViewById(R.id.gridview);
		bucketAdapter = new BucketAdapter(this, imageItems);
		gridView.setAdapter(bucketAdapter);
		gridView.setOnItemClickListener(new BucketItemClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Application_ttd.getInstance().addActivity(this);
		setContentView(R.layout.cf_activity_image_bucket);
		activity = this;
		imageSelector = new ImageSelector();
		imageSelector.init(activity);
		// loadImages must run before initViews, because the adapter is built from imageItems; the
		// reverse order would hand it a null list.
		loadImages();
		initViews();
	}

}
