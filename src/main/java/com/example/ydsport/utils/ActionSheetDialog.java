package com.example.ydsport.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import com.example.ydsport.bean.FunItem;

import java.util.ArrayList;

/**
 * 底部弹出的菜单：每个 FunItem 一行，选中后关闭并执行它的动作；最后一行"取消"
 */
public class ActionSheetDialog extends Dialog implements View.OnClickListener {

	private final ArrayList<FunItem> items;

	public ActionSheetDialog(Context context, ArrayList<FunItem> items) {
		super(context);
		this.items = items;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setBackgroundColor(Color.WHITE);
		for (int i = 0; i <= items.size(); i++) {
			Button row = new Button(context);
			row.setText(i < items.size() ? items.get(i).title : "取消");
			row.setTag(i);
			row.setOnClickListener(this);
			root.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		setContentView(root);
		getWindow().setGravity(Gravity.BOTTOM);
		getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	@Override
	public void onClick(View v) {
		dismiss();
		int position = (Integer) v.getTag();
		if (position < items.size()) {
			items.get(position).callback.onAction();
		}
	}
}
