/*
 * Builds a month grid in code. It has a title row, a week row starting on Sunday, blank cells up
 * to the first weekday, one cell per day tagged with its yyyy-MM-dd string, and blank cells to
 * fill the last row. setInDay and setOutDay must be called before setTheDay, because matching
 * cells are marked while the grid is built. Marked cells are stored in static fields shared by
 * every instance, and taps pass the cell and its date string to the listener.
 */
package com.example.ydsport.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ydsport.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 一个月的日历：标题、星期行和每天一格（tv_calendar_day 日期，tv_calendar 说明）。
 * 开始日、结束日所在的格子记在 inDayView、outDayView 中。
 */
public class MyCalendar extends LinearLayout implements View.OnClickListener {

	/**
	 * Static, so a later setTheDay on any calendar overwrites them. They keep their old value when
	 * the shown month has no matching day.
	 */
	public static View inDayView;
	public static View outDayView;

	private static final String[] WEEK = { "日", "一", "二", "三", "四", "五", "六" };

	private final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
	/**
	 * Compared with the formatted cell dates, so it must use the same yyyy-MM-dd form; the empty
	 * default matches no cell.
	 */
	private String inDay = "";
	private String outDay = "";
	private OnDaySelectListener daySelectListener;

	public MyCalendar(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public void setInDay(String inDay) {
		this.inDay = inDay;
	}

	public void setOutDay(String outDay) {
		this.outDay = outDay;
	}

	public void setOnDaySelectListener(OnDaySelectListener listener) {
		daySelectListener = listener;
	}

	/** 显示 date 所在的月份 */
	public void setTheDay(Date date) {
		removeAllViews();
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		cal.set(Calendar.DAY_OF_MONTH, 1);
		TextView title = new TextView(getContext());
		title.setText(cal.get(Calendar.YEAR) + "年" + (cal.get(Calendar.MONTH) + 1) + "月");
		title.setGravity(Gravity.CENTER);
		addView(title);
		LinearLayout row = newRow();
		for (String w : WEEK) {
			// Header cells get no tag and no click listener, so they never reach onClick.
			row.addView(newCell(w, ""), cellParams());
		}
		// DAY_OF_WEEK is 1 for Sunday, so a month starting on Wednesday (4) gets 3 blank cells.
		int blanks = cal.get(Calendar.DAY_OF_WEEK) - 1;
		int days = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
		row = newRow();
		for (int i = 0; i < blanks; i++) {
			row.addView(new View(getContext()), cellParams());
		}
		for (int d = 1; d <= days; d++) {
			// Starts a new row once seven cells are filled; newRow also attaches that row to the
			// calendar.
			if (row.getChildCount() == 7) {
				row = newRow();
			}
			cal.set(Calendar.DAY_OF_MONTH, d);
			// This string is both the tag reported to the listener and the key for matching inDay
			// and outDay.
			String day = sdf.format(cal.getTime());
			View cell = newCell(String.valueOf(d), "");
			cell.setTag(day);
			cell.setOnClickListener(this);
			if (day.equals(inDay)) {
				markDay(cell, "开始");
				inDayView = cell;
			}
			// Not an else-if. When start and end are the same day, the cell is marked twice, ends
			// up labelled as the end, and is stored in both fields.
			if (day.equals(outDay)) {
				markDay(cell, "结束");
				outDayView = cell;
			}
			row.addView(cell, cellParams());
		}
		// Pads the final row with blank views so its cells keep a one-seventh width.
		while (row.getChildCount() < 7) {
			row.addView(new View(getContext()), cellParams());
		}
	}

	@Override
	public void onClick(View v) {
		if (daySelectListener != null) {
			daySelectListener.onDaySelect(v, (String) v.getTag());
		}
	}

	private void markDay(View cell, String desc) {
		cell.setBackgroundColor(Color.parseColor("#33B5E5"));
		((TextView) cell.findViewById(R.id.tv_calendar_day)).setTextColor(Color.WHITE);
		((TextView) cell.findViewById(R.id.tv_calendar)).setText(desc);
	}

	private LinearLayout newRow() {
		LinearLayout row = new LinearLayout(getContext());
		addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		return row;
	}

	private LayoutParams cellParams() {
		// Zero width with weight 1 gives each of the seven cells in a row an equal share.
		return new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
	}

	private View newCell(String dayText, String desc) {
		LinearLayout cell = new LinearLayout(getContext());
		cell.setOrientation(VERTICAL);
		cell.setGravity(Gravity.CENTER);
		cell.setBackgroundColor(Color.WHITE);
		TextView dayView = new TextView(getContext());
		// markDay finds these views by id within one cell, so every cell reuses the same two ids.
		dayView.setId(R.id.tv_calendar_day);
		dayView.setText(dayText);
		dayView.setTextColor(Color.BLACK);
		TextView descView = new TextView(getContext());
		descView.setId(R.id.tv_calendar);
		descView.setText(desc);
		descView.setTextSize(10);
		cell.addView(dayView);
		cell.addView(descView);
		return cell;
	}
}
