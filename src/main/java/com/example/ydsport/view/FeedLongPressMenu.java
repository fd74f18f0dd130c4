package com.example.ydsport.view;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.example.ydsport.bean.CfMainDto;

/**
 * 动态文字长按菜单："复制"。菜单关闭时取消文字的选中背景。
 */
public class FeedLongPressMenu implements View.OnClickListener, PopupWindow.OnDismissListener {

	private final Activity activity;
	private final TextView selectedView;
	private final TextView textView;
	private final PopupWindow popup;

	public FeedLongPressMenu(Activity activity, TextView selectedView, TextView textView, CfMainDto dto) {
		this.activity = activity;
		this.selectedView = selectedView;
		this.textView = textView;
		TextView copyView = new TextView(activity);
		copyView.setText("复制");
		copyView.setTextColor(Color.WHITE);
		copyView.setBackgroundColor(Color.DKGRAY);
		copyView.setGravity(Gravity.CENTER);
		int padding = (int) (10 * activity.getResources().getDisplayMetrics().density);
		copyView.setPadding(padding * 2, padding, padding * 2, padding);
		copyView.setOnClickListener(this);
		popup = new PopupWindow(copyView, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		popup.setFocusable(true);
		popup.setOutsideTouchable(true);
		popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		popup.setOnDismissListener(this);
	}

	/** 显示在文字上方居中 */
	public void show() {
		int[] location = new int[2];
		selectedView.getLocationOnScreen(location);
		popup.showAtLocation(selectedView, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, location[1]
				- (int) (45 * activity.getResources().getDisplayMetrics().density));
	}

	@Override
	public void onClick(View v) {
		ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
		clipboard.setPrimaryClip(ClipData.newPlainText("text", textView.getText()));
		Toast.makeText(activity, "已复制", Toast.LENGTH_SHORT).show();
		popup.dismiss();
	}

	@Override
	public void onDismiss() {
		selectedView.setBackgroundColor(Color.TRANSPARENT);
	}
}
