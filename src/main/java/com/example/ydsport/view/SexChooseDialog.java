package com.example.ydsport.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

/**
 * 选择性别（0 女，1 男），选中后写入目标 TextView
 */
public class SexChooseDialog implements DialogInterface.OnClickListener {

	private static final String[] SEXES = { "女", "男" };

	private final Context context;
	private final View target;
	private final int selected;

	public SexChooseDialog(Context context, View target, int selected) {
		this.context = context;
		this.target = target;
		this.selected = selected;
	}

	public void show() {
		new AlertDialog.Builder(context).setTitle("性别").setSingleChoiceItems(SEXES, selected, this).show();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (target instanceof TextView) {
			((TextView) target).setText(SEXES[which]);
		}
		dialog.dismiss();
	}
}
