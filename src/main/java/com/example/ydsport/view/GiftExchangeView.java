/*
 * Shows an alert dialog for gift exchange with the gift's name as message, or an empty message for
 * a null gift. The confirm button calls the listener given to setListener; cancel just closes.
 * Each show() builds a new dialog, and dismiss() closes the latest one.
 */
package com.example.ydsport.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.example.ydsport.bean.GiftDescriptDto;

/**
 * 兑换礼品确认框: “确定兑换”交给 setListener 的监听器
 */
public class GiftExchangeView implements DialogInterface.OnClickListener {
	private final Context context;
	private final GiftDescriptDto gift;
	private View.OnClickListener listener;
	private AlertDialog dialog;

	public GiftExchangeView(Context context, GiftDescriptDto gift) {
		this.context = context;
		this.gift = gift;
	}

	public void setListener(View.OnClickListener listener) {
		this.listener = listener;
	}

	public void show() {
		dialog = new AlertDialog.Builder(context).setTitle("兑换礼品")
				.setMessage(gift == null ? "" : gift.getName())
				.setPositiveButton("确定兑换", this).setNegativeButton("取消", null).show();
	}

	public void dismiss() {
		if (dialog != null) {
			dialog.dismiss();
		}
	}

	@Override
	public void onClick(DialogInterface d, int which) {
		if (listener != null) {
			// The listener receives null instead of a view, so it must not use its argument.
			listener.onClick(null);
		}
	}
}
