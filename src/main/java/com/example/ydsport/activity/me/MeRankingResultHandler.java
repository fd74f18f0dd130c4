/*
 * Rebuilds MeRankingActivity's ranking table from a response. It clears rankList, cleanList and
 * rankLayout, then calls parseResult. On rtCode 1 it sets the total and adds one row plus a
 * divider for each entry in rankList. Otherwise it toasts msg, which leaves the table empty.
 */
package com.example.ydsport.activity.me;

import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.ydsport.R;
import com.example.ydsport.bean.MeRankingDataDto;

class MeRankingResultHandler extends Handler {
	final MeRankingActivity activity;

	MeRankingResultHandler(MeRankingActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		String result = (String) msg.obj;
		if (result != null) {
			System.out.println("-------------------response-----" + result);
			this.activity.rankList.clear();
			this.activity.cleanList.clear();
			// The old views are removed before parsing so that each response replaces the table
			// instead of adding to it.
			this.activity.rankLayout.removeAllViews();
		this.activity.parseResult(result);
			if (this.activity.rtCode == 1) {
				this.activity.totalText.setText(new StringBuilder(String.valueOf(activity.total))
						.toString());
				// Three entries give six children in rankLayout, because each entry adds one row
				// followed by one divider.
				for (int i = 0; i < activity.rankList.size(); ++i) {
					LinearLayout rowLayout = new LinearLayout(this.activity);
					rowLayout.setGravity(Gravity.CENTER);
					// -1 is MATCH_PARENT for the width, and the height is a fixed 100 pixels.
					rowLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, 100));
					// 0 is LinearLayout.HORIZONTAL, so the type and the name sit side by side.
					rowLayout.setOrientation(0);
					TextView typeText = new TextView(this.activity);
					// Width 0 with weight 1 on both text views gives each one half of the row; -2
					// is WRAP_CONTENT for the height.
					typeText.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0F));
					typeText.setText(((MeRankingDataDto) this.activity.rankList.get(i))
							.getTypeName());
					typeText.setGravity(Gravity.CENTER);
					TextView nameText = new TextView(this.activity);
					nameText.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0F));
					nameText.setGravity(Gravity.CENTER);
					nameText.setText(((MeRankingDataDto) this.activity.rankList.get(i))
							.getName());
					rowLayout.addView(typeText);
					rowLayout.addView(nameText);
					this.activity.rankLayout.addView(rowLayout);
					View divider = new View(this.activity);
					divider.setLayoutParams(new LinearLayout.LayoutParams(-1, 1));
					divider.setBackgroundColor(this.activity.getResources().getColor(
							R.color.gray));
					this.activity.rankLayout.addView(divider);
				}
			} else {
				Toast.makeText(this.activity, this.activity.msg, Toast.LENGTH_LONG).show();
			}
		}
	}
}
