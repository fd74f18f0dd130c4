/*
 * Builds the bottom sheet in code: a vertical column with one button per item followed by a cancel
 * button, with the window pinned to the bottom of the screen.
 */
package com.example.ydsport.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.example.ydsport.bean.FunItem;

import java.util.ArrayList;

/**
 * 从底部弹出的菜单: 每项一个按钮, 最后是取消
 */
public class ActionSheetDialog extends Dialog {

	public ActionSheetDialog(Context context, ArrayList<FunItem> items) {
		super(context);
		LinearLayout content = new LinearLayout(context);
		content.setOrientation(LinearLayout.VERTICAL);
		// item is final, so each anonymous listener captures its own entry.
		for (final FunItem item : items) {
			Button button = new Button(context);
			button.setText(item.title);
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The sheet closes before the item's callback runs, so the callback finds it
					// already dismissed and can open another dialog.
					dismiss();
					item.callback.onAction();
				}
			});
			content.addView(button);
		}
		Button cancel = new Button(context);
		cancel.setText("取消");
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		content.addView(cancel);
		setContentView(content);
		getWindow().setGravity(Gravity.BOTTOM);
	}
}
