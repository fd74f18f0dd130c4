/*
 * Handles the album screen's load result on the handler's thread. When RtCode is at least 1 it
 * reparses sections and builds one clickable header page plus one indicator dot for each video of
 * section 0. It then sets a LiveAblumPagerAdapter on the pager, lists the remaining sections in
 * displayedSections and notifies the list adapter. A lower code, or a JSON error, ends in a long
 * failure toast.
 */
package com.example.ydsport.activity.live;

import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.ydsport.R;
import com.example.ydsport.bean.LiveMainDto;
import com.example.ydsport.utils.ImageLoader2;

import org.json.JSONException;
import org.json.JSONObject;

class LiveAblumHandler extends Handler {
	LiveAblumHandler(LiveAblumActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		String response = (String) msg.obj;
		System.out.println("------------response-------" + response);
		try {
			JSONObject jsonObject = new JSONObject(response);
			// The two comparisons together mean RtCode >= 1, so a code of 2 is accepted here even
			// though LiveMainHandler would reject it.
			if (jsonObject.getInt("RtCode") > 1
					|| jsonObject.getInt("RtCode") == 1) {
				// Removes sections left from any previous response before parseSections(response)
				// runs.
				this.activity.sections.clear();
				this.activity.parseSections(response);

				if (this.activity.sections.size() != 0) {
					for (int i = 0; i < (int) ((LiveMainDto) this.activity.sections
							.get(0)).getListLiveVideoDto().size(); i++) {
						View view = LayoutInflater.from(this.activity).inflate(
								R.layout.live_head, null);
						ImageView imageView = (ImageView) view
								.findViewById(R.id.iv_page);
						TextView style_Name = (TextView) view
								.findViewById(R.id.tv_style_name);
						style_Name
								.setText(((LiveMainDto) this.activity.sections
										.get(0)).getListLiveVideoDto().get(i)
										.getName());
						ImageLoader2.displayImage(imageView,
								((LiveMainDto) this.activity.sections.get(0))
										.getListLiveVideoDto().get(i).getUrl());
						// Each page's image gets a listener holding its index i, which it uses at
						// click time to look up the video in section 0.
						imageView
								.setOnClickListener(new LiveAblumItemClickListener(
										this, i));
						this.activity.pages.add(view);

						ImageView dot = new ImageView(this.activity);
						dot.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
						// Dot i tracks page i: dian for the first and guo for the rest, so page 0
						// starts highlighted.
						if (i == 0) {
							dot.setImageDrawable(LiveAblumHandler.this.activity
									.getResources().getDrawable(
											R.drawable.dian));
						} else {
							dot.setImageDrawable(LiveAblumHandler.this.activity
									.getResources().getDrawable(
											R.drawable.guo));
						}
						// The cast works because WRAP_CONTENT (-2) LinearLayout params were set
						// just above; the margins are 28 px on the left and 80 px below.
						LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) dot.getLayoutParams();
						lp.setMargins(28, 0, 0, 80);
						dot.setLayoutParams(lp);
						this.activity.dots.add(dot);
						this.activity.styleLayout.addView(dot);
					}

					System.out.println("-------listV------------"
							+ this.activity.pages.size());
					this.activity.viewPager
							.setAdapter(new LiveAblumPagerAdapter(this.activity));
				}

				for (int i = 0; i < this.activity.sections.size(); i++) {
					// Section 0 already fills the pager, so only sections 1 onward are listed; for
					// example, 4 parsed sections add 3 rows.
					if (i != 0) {
						LiveMainDto item = (LiveMainDto) this.activity.sections
								.get(i);
						this.activity.displayedSections.add(item);
					}

				}
				this.activity.adapter.notifyDataSetChanged();

			} else {
				// This toast shows when RtCode is below 1.
				Toast.makeText(this.activity, "获取失败", Toast.LENGTH_LONG).show();
			}
		} catch (JSONException e) {
			e.printStackTrace();
			Toast.makeText(this.activity, "获取失败", Toast.LENGTH_LONG).show();
		}
	}

	final LiveAblumActivity activity;
}
