/*
 * Builds alert dialogs in code and keeps the one on screen in a static field, so showing a new
 * dialog cancels the previous one. All four public variants funnel into show, passing buttons and
 * listeners as parallel arrays of one or two entries. getDialog hands that same stored dialog to
 * button listeners; when nothing has been shown yet it creates a plain Dialog for the given
 * context instead.
 */
package com.example.ydsport.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 提示框: 同一时间只显示一个, 按钮的监听器用 getDialog(context).cancel() 关闭它
 */
public class DialogUtil {
	private static Dialog dialog;

	/**
	 * 当前的提示框
	 */
	public static Dialog getDialog(Context context) {
		if (dialog == null) {
			dialog = new Dialog(context);
		}
		return dialog;
	}

	/**
	 * 一个按钮的提示
	 */
	public static void showAlert(Context context, String message, String button, View.OnClickListener listener) {
		show(context, null, message, new String[] { button }, new View.OnClickListener[] { listener });
	}

	/**
	 * 两个按钮的确认
	 */
	public static void showConfirm(Context context, String message, String button1, String button2,
			View.OnClickListener listener1, View.OnClickListener listener2) {
		show(context, null, message, new String[] { button1, button2 },
				new View.OnClickListener[] { listener1, listener2 });
	}

	/**
	 * 带标题, 一个按钮
	 */
	public static void showDialog(Context context, String title, String message, String button,
			View.OnClickListener listener) {
		show(context, title, message, new String[] { button }, new View.OnClickListener[] { listener });
	}

	/**
	 * 带标题, 两个按钮
	 */
	public static void showDialog(Context context, String title, String message, String button1, String button2,
			View.OnClickListener listener1, View.OnClickListener listener2) {
		show(context, title, message, new String[] { button1, button2 },
				new View.OnClickListener[] { listener1, listener2 });
	}

	private static void show(Context context, String title, String message, String[] buttons,
			View.OnClickListener[] listeners) {
		// Cancels any dialog still showing, so only one is ever on screen.
		if (dialog != null && dialog.isShowing()) {
			dialog.cancel();
		}
		// Not cancelable, so the back key cannot close it; only a button listener calling
		// getDialog(context).cancel() can.
		AlertDialog.Builder builder = new AlertDialog.Builder(context).setCancelable(false);
		LinearLayout content = new LinearLayout(context);
		content.setOrientation(LinearLayout.VERTICAL);
		// 提示文字用提示框自己的主题, 在深色的框上看得清
		TextView text = new TextView(builder.getContext());
		text.setText(message);
		text.setGravity(Gravity.CENTER);
		text.setPadding(30, 30, 30, 30);
		content.addView(text);
		LinearLayout row = new LinearLayout(context);
		for (int i = 0; i < buttons.length; i++) {
			Button button = new Button(context);
			button.setText(buttons[i]);
			// listeners[i] pairs with buttons[i], so both arrays need the same length.
			button.setOnClickListener(listeners[i]);
			// Zero width with weight 1 gives each button an equal share of the row.
			row.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		}
		content.addView(row);
		builder.setView(content);
		if (title != null) {
			builder.setTitle(title);
		}
		// Stored before show, so getDialog returns this dialog from inside its own button
		// listeners.
		dialog = builder.create();
		dialog.show();
	}
}
