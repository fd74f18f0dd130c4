/*
 * Writes the selection count into confirmButton's label, e.g. 3 selected shows "完成(3)".
 */
package com.example.ydsport.activity.cf;

import com.example.ydsport.adapter.OnSelectedCountListener;

/**
 * 勾选数变化时更新“完成”按钮上的张数
 */
class ImageSelectCallback2 implements OnSelectedCountListener {
	final CFImageGridActivity activity;

	ImageSelectCallback2(CFImageGridActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSelectedCountChanged(int count) {
		activity.confirmButton.setText("完成(" + count + ")");
	}
}
