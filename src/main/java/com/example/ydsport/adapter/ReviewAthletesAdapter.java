/*
 * Lists enrollments by name and status, and adds pass and reject buttons only to those whose
 * status id is 1. A tap sends an m=8 request on a background thread, carrying the enrollment id
 * and the new status (3 to pass, 2 to reject). Back on the UI thread, a reply containing
 * "RtCode":1 broadcasts a refresh action for the page, and any other reply shows a failure toast.
 * The row is not changed here, so the refreshed list has to come back through setAthletes.
 */
package com.example.ydsport.adapter;

import java.util.ArrayList;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.ydsport.bean.MeApplyAthletesDto;
import com.example.ydsport.utils.ApiClient;
import com.example.ydsport.utils.AppConfig;
import com.example.ydsport.utils.Application_ttd;

/**
 * 报名审核列表：每个报名可通过或不通过（m=8），审核后通知列表刷新
 */
public class ReviewAthletesAdapter extends BaseAdapter {
	private Activity activity;
	private ArrayList<MeApplyAthletesDto> athletes = new ArrayList<MeApplyAthletesDto>();

	public ReviewAthletesAdapter(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Replaces the whole list by reference. The caller must notify the adapter afterwards.
	 */
	public void setAthletes(ArrayList<MeApplyAthletesDto> athletes) {
		this.athletes = athletes;
	}

	@Override
	public int getCount() {
		return athletes.size();
	}

	@Override
	public Object getItem(int position) {
		return athletes.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	private void review(final MeApplyAthletesDto athlete, final int statusId) {
		// The query is appended directly after the match path with no separator added here. For
		// example, passing enrollment 42 builds ...m=8&enroll_id=42&status_id=3.
		final String url = AppConfig.baseUrl + Application_ttd.getInstance().getMatchPath() + "m=8&enroll_id=" + athlete.getId()
				+ "&status_id=" + statusId;
		new Thread(new Runnable() {
			@Override
			public void run() {
				// The request runs off the UI thread. Its result is handed back through
				// runOnUiThread, because the broadcast and the toast are issued on the UI thread.
				final String result = ApiClient.sendPublicRequest(activity, url);
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// Success is judged by a substring test on the raw reply, not by parsing
						// JSON. The reply must therefore contain "RtCode":1 with no space after
						// the colon.
						if (result.contains("\"RtCode\":1")) {
							activity.sendBroadcast(new Intent("MEMATCH_REVIEW_SUCCESS_UPDATE_DATA"));
						} else {
							Toast.makeText(activity, "审核失败", Toast.LENGTH_SHORT).show();
						}
					}
				});
			}
		}).start();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final MeApplyAthletesDto athlete = athletes.get(position);
		LinearLayout row = new LinearLayout(activity);
		TextView name = new TextView(activity);
		name.setText(athlete.getName() + "  " + athlete.getStatusName());
		row.addView(name);
		// Rows with any other status show only their text.
		if (athlete.getStatusId() == 1) {
			Button pass = new Button(activity);
			pass.setText("通过");
			pass.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					review(athlete, 3);
				}
			});
			row.addView(pass);
			Button reject = new Button(activity);
			reject.setText("不通过");
			reject.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					review(athlete, 2);
				}
			});
			row.addView(reject);
		}
		return row;
	}
}
