/*
 * Shows a grid of images handed in through the imagelist extra. onCreate initializes the
 * ImageSelector singleton with this activity and reads the list. It then builds the grid, whose
 * ImageGridAdapter gets the list, the ImageGridHandler and a selection callback. The back, close
 * and confirm buttons and grid item clicks each go to a listener that receives this activity.
 */
package com.example.ydsport.activity.cf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.example.ydsport.R;
import com.example.ydsport.activity.YDBaseActivity;
import com.example.ydsport.adapter.ImageGridAdapter;
import com.example.ydsport.bean.ImageItem;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.ImageSelector;

import java.util.List;

public class CFImageGridActivity extends YDBaseActivity{
	private Activity activity;
	/** 返回按钮 */
	private LinearLayout backLayout;
	private ImageSelector imageSelector;
	/** 网格视图 */
	private GridView gridView;
	/** 网格适配器 */
	ImageGridAdapter imageAdapter;
	/** 图片列表 */
	private List<ImageItem> images;
	/** 关闭 */
	private Button backButton;
	/** 完成 */
	Button confirmButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Application_ttd.getInstance().addActivity(this);
		setContentView(R.layout.cf_activity_image_grid);
		activity = this;
		
		backLayout = (LinearLayout)findViewById(R.id.commonListBak);
		backLayout.setOnClickListener(new ImageBackListener(this));
		
		// 获取单例图片选择器
		imageSelector = ImageSelector.getInstance();
		// 初始化
		imageSelector.init(activity);
		// Unchecked cast of the serializable extra; it must be read before setupGrid because the
		// adapter is built from this list.
		images = (List<ImageItem>) getIntent().getSerializableExtra("imagelist");
		setupGrid();
		backButton = (Button)findViewById(R.id.bt_back);
		backButton.setOnClickListener(new ImageCloseListener(this));
		confirmButton = (Button)findViewById(R.id.bt);
		confirmButton.setOnClickListener(new ImageConfirmListener(this));
	}
	
	private void setupGrid(){
		gridView = (GridView)findViewById(R.id.gridview);
		// 去除默认点击效果
		gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));

		// handler is a field initializer, so it already exists here even though it is declared
		// further down.
		imageAdapter = new ImageGridAdapter(this, images,handler);
		// 设置适配器
		gridView.setAdapter(imageAdapter);
		imageAdapter.setListener(new ImageSelectCallback2(this));
		// 为GridView视图设置监听器
		gridView.setOnItemClickListener(new ImageItemClickListener(this));
	}
	
	/**
	 * Receives this activity; the adapter holds this same instance.
	 */
	private Handler handler = new ImageGridHandler(this);
	
	
	
	
}
