/*
 * Shows a column of MyCalendar views and lets the user pick a start and an end day, then stores
 * the range on Application_ttd and closes. onCreate prepares the date formats and container before
 * initViews turns each string from buildDateList into a MyCalendar with this activity as its day
 * listener. onDaySelect is a two-tap cycle on startDate: the first accepted tap sets it, the
 * second sets endDate, saves both under the "style" extra and finishes.
 */
package com.example.ydsport.activity.me;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.ydsport.R;
import com.example.ydsport.activity.YDBaseActivity;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.view.MyCalendar;
import com.example.ydsport.view.OnDaySelectListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@SuppressLint("SimpleDateFormat")
public class CheckDateActivity extends YDBaseActivity implements OnDaySelectListener {

	LinearLayout container;
	/**
	 * Holds only the most recently created calendar; initViews reassigns it on each loop pass.
	 */
	MyCalendar item;
	String today;
	/**
	 * Full-date format yyyy-MM-dd; sdf1 gives the two-digit day and sdf2 the four-digit year, all
	 * created in onCreate.
	 */
	SimpleDateFormat sdf;
	SimpleDateFormat sdf1;
	SimpleDateFormat sdf2;
	/**
	 * Milliseconds in a day, 24*60*60*1000 = 86,400,000, used to turn a time difference into whole
	 * days.
	 */
	long day = 24*60*60*1000;
	
	/**
	 * Stays null until the first accepted tap; while null or empty, the next tap becomes the start
	 * day.
	 */
	private String startDate;
	private String endDate ;
	private TextView atitle;
	/**
	 * From the "style" extra: "go" and "date" pick which Application_ttd fields receive the range,
	 * and "go" also picks the title.
	 */
	private String style;
	private TextView closeButton;
	private String inDay = "";
	private String outDay = "";

	private void initViews() {
		closeButton = (TextView) findViewById(R.id.bt_icon_out_date);
		closeButton.setOnClickListener(new CloseDateClickListener(this));
		
		atitle = (TextView) findViewById(R.id.commonListTitle);
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			style = extras.getString("style");
		}
		if (style.equals("go")) {
			atitle.setText("选择报名时间");
		} else {
			atitle.setText("选择比赛时间");
		}
		List<String> buildDateList = buildDateList();
		//采用填充父布局的方式
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        System.out.println("0000000000------"
				+ buildDateList.size());
        for(int i = 0;i<buildDateList.size();i++){
        	item = new MyCalendar(this);
            item.setLayoutParams(params);
            // If parsing fails the exception is only logged and the calendar receives a null date.
            Date date = null;
			try {
				date = sdf.parse(buildDateList.get(i));
			} catch (ParseException e) {
				e.printStackTrace();
			}
            
            if (!"".equals(inDay)) {
                item.setInDay(inDay);
            }
            if (!"".equals(outDay)) {
                item.setOutDay(outDay);
            }
            
            item.setTheDay(date);
            item.setOnDaySelectListener(this);
            
            container.addView(item);
        }
		
	}

	/**
	 * Zero-pads to two digits: 5 gives "05", 12 gives "12"; buildDateList uses it for months and
	 * clamped days.
	 */
	public String formatDay(int day) {
		if (day < 10) {
			return "0" + day;
		}
		return "" + day;
	}

	/**
	 * Days in a month given 1-based: Calendar months are 0-based, hence month - 1, and clear()
	 * drops the current time fields first. For example (2024, 2) gives 29 and (2025, 2) gives 28.
	 */
	private int lastDayOf(int year, int month) {
		Calendar cal = Calendar.getInstance();
		cal.clear();
		cal.set(year, month - 1, 1);
		return cal.getActualMaximum(Calendar.DAY_OF_MONTH);
	}

	/**
	 * Clamps a two-digit day string to the month's length and pads it, so "31" for February 2025
	 * becomes "28" while "15" stays "15".
	 */
	private String dayIn(int year, int month, String day) {
		return formatDay(Math.min(Integer.parseInt(day), lastDayOf(year, month)));
	}

	@SuppressLint("SimpleDateFormat")
	public List<String> buildDateList() {
		List<String> dateList = new ArrayList<String>();

		Date nowDate = new Date();
		// Date.getMonth() is 0-based, so adding 1 gives 1 for January through 12 for December.
		int curMonth = nowDate.getMonth() + 1;
		String curYear = sdf2.format(nowDate);
		String curDay = sdf1.format(nowDate);
		if (curMonth == 9) {
			dateList.add(sdf.format(nowDate));
			dateList.add(curYear + "-10-" + curDay);
			dateList.add(curYear + "-11-" + curDay);
			dateList.add(curYear + "-12-" + curDay);
			dateList.add((Integer.parseInt(curYear) + 1) + "-01-" + curDay);
			if (!curDay.equals("01")) {
				dateList.add((Integer.parseInt(curYear) + 1) + "-02-" + dayIn(Integer.parseInt(curYear) + 1, 2, curDay));
			}
		} else if (curMonth == 10) {
			dateList.add(curYear + "-10-" + curDay);
			// November has 30 days, so on 31 October dayIn turns 31 into 30; December and January
			// take the day unchanged.
			dateList.add(curYear + "-11-" + dayIn(Integer.parseInt(curYear), 11, curDay));
			dateList.add(curYear + "-12-" + curDay);
			dateList.add((Integer.parseInt(curYear) + 1) + "-01-" + curDay);
			if (!curDay.equals("01")) {
				dateList.add((Integer.parseInt(curYear) + 1) + "-02-" + dayIn(Integer.parseInt(curYear) + 1, 2, curDay));
			}
		} else if (curMonth == 11) {
			dateList.add(curYear + "-11-" + curDay);
			dateList.add(curYear + "-12-" + curDay);
			dateList.add((Integer.parseInt(curYear) + 1) + "-01-" + curDay);
			dateList.add((Integer.parseInt(curYear) + 1) + "-02-" + dayIn(Integer.parseInt(curYear) + 1, 2, curDay));
			dateList.add((Integer.parseInt(curYear) + 1) + "-03-" + curDay);
			if (!curDay.equals("01")) {
				dateList.add((Integer.parseInt(curYear) + 1) + "-04-" + dayIn(Integer.parseInt(curYear) + 1, 4, curDay));
			}
		} else if (curMonth == 12) {
			dateList.add(curYear + "-12-" + curDay);
			dateList.add((Integer.parseInt(curYear) + 1) + "-01-" + curDay);
			dateList.add((Integer.parseInt(curYear) + 1) + "-02-" + dayIn(Integer.parseInt(curYear) + 1, 2, curDay));
			dateList.add((Integer.parseInt(curYear) + 1) + "-03-" + curDay);
			dateList.add((Integer.parseInt(curYear) + 1) + "-04-" + dayIn(Integer.parseInt(curYear) + 1, 4, curDay));
			dateList.add((Integer.parseInt(curYear) + 1) + "-05-" + curDay);
			if (!curDay.equals("01")) {
				dateList.add((Integer.parseInt(curYear) + 1) + "-06-" + dayIn(Integer.parseInt(curYear) + 1, 6, curDay));
			}
		} else if (curMonth == 1) {
			// January to August use month-end days after the first entry instead of curDay;
			// with curMonth 1, formatDay(curMonth + 1) gives "02", so the entry reads
			// "yyyy-02-" and the last day of February.
			dateList.add(curYear + "-" + formatDay(curMonth) + "-" + curDay);
			dateList.add(curYear + "-" + formatDay(curMonth + 1) + "-" + lastDayOf(Integer.parseInt(curYear), curMonth + 1));
			// From March on the fixed 31 and 30 match each month's real length, so only February
			// needs lastDayOf.
			dateList.add(curYear + "-" + formatDay(curMonth + 2) + "-" + 31);
			dateList.add(curYear + "-" + formatDay(curMonth + 3) + "-" + 30);
			dateList.add(curYear + "-" + formatDay(curMonth + 4) + "-" + 31);
			if (!curDay.equals("01")) {
				dateList.add(curYear + "-" + formatDay(curMonth + 5) + "-" + 30);
			}
		} else if (curMonth == 2) {
			dateList.add(curYear + "-" + formatDay(curMonth) + "-" + lastDayOf(Integer.parseInt(curYear), curMonth));
			dateList.add(curYear + "-" + formatDay(curMonth + 1) + "-" + 31);
			dateList.add(curYear + "-" + formatDay(curMonth + 2) + "-" + 30);
			dateList.add(curYear + "-" + formatDay(curMonth + 3) + "-" + 31);
			dateList.add(curYear + "-" + formatDay(curMonth + 4) + "-" + 30);
			if (!curDay.equals("01")) {
				dateList.add(curYear + "-" + formatDay(curMonth + 5) + "-" + 31);
			}
		} else if (curMonth == 3) {
			dateList.add(curYear + "-" + formatDay(curMonth) + "-" + 31);
			dateList.add(curYear + "-" + formatDay(curMonth + 1) + "-" + 30);
			dateList.add(curYear + "-" + formatDay(curMonth + 2) + "-" + 31);
			dateList.add(curYear + "-" + formatDay(curMonth + 3) + "-" + 30);
			dateList.add(curYear + "-" + formatDay(curMonth + 4) + "-" + 31);
			if (!curDay.equals("01")) {
				dateList.add(curYear + "-" + formatDay(curMonth + 5) + "-" + 31);
			}
		} else if (curMonth == 4) {
			dateList.add(curYear + "-" + formatDay(curMonth) + "-" + 30);
			dateList.add(curYear + "-" + formatDay(curMonth + 1) + "-" + 31);
			dateList.add(curYear + "-" + formatDay(curMonth + 2) + "-" + 30);
			dateList.add(curYear + "-" + formatDay(curMonth + 3) + "-" + 31);
			dateList.add(curYear + "-" + formatDay(curMonth + 4) + "-" + 31);
			if (!curDay.equals("01")) {
				dateList.add(curYear + "-" + formatDay(curMonth + 5) + "-" + 30);
			}
		} else if (curMonth == 5) {
			dateList.add(curYear + "-" + formatDay(curMonth) + "-" + 31);
			dateList.add(curYear + "-" + formatDay(curMonth + 1) + "-" + 30);
			dateList.add(curYear + "-" + formatDay(curMonth + 2) + "-" + 31);
			dateList.add(curYear + "-" + formatDay(curMonth + 3) + "-" + 31);
			dateList.add(curYear + "-" + formatDay(curMonth + 4) + "-" + 30);
			if (!curDay.equals("01")) {
				dateList.add(curYear + "-" + formatDay(curMonth + 5) + "-" + 31);
			}
		} else if (curMonth == 6) {
			dateList.add(curYear + "-" + formatDay(curMonth) + "-" + 30);
			dateList.add(curYear + "-" + formatDay(curMonth + 1) + "-" + 31);
			dateList.add(curYear + "-" + formatDay(curMonth + 2) + "-" + 31);
			dateList.add(curYear + "-" + formatDay(curMonth + 3) + "-" + 30);
			dateList.add(curYear + "-" + formatDay(curMonth + 4) + "-" + 31);
			if (!curDay.equals("01")) {
				dateList.add(curYear + "-" + formatDay(curMonth + 5) + "-" + 30);
			}
		} else if (curMonth == 7) {
			dateList.add(curYear + "-" + formatDay(curMonth) + "-" + 31);
			dateList.add(curYear + "-" + formatDay(curMonth + 1) + "-" + 31);
			dateList.add(curYear + "-" + formatDay(curMonth + 2) + "-" + 30);
			dateList.add(curYear + "-" + formatDay(curMonth + 3) + "-" + 31);
			dateList.add(curYear + "-" + formatDay(curMonth + 4) + "-" + 30);
			if (!curDay.equals("01")) {
				dateList.add(curYear + "-" + formatDay(curMonth + 5) + "-" + 31);
			}
		} else if (curMonth == 8) {
			dateList.add(curYear + "-" + formatDay(curMonth) + "-" + 31);
			dateList.add(curYear + "-" + formatDay(curMonth + 1) + "-" + 30);
			dateList.add(curYear + "-" + formatDay(curMonth + 2) + "-" + 31);
			dateList.add(curYear + "-" + formatDay(curMonth + 3) + "-" + 30);
			dateList.add(curYear + "-" + formatDay(curMonth + 4) + "-" + 31);
		}

		return dateList;
	}

	@Override
	public void onDaySelect(View view, String ayear) {
		
		
		try {
	        // Ignores days before today and days more than 90 whole days (integer division) after
	        // it. With today 2025-01-01, 2025-04-01 is 90 days ahead and accepted, while
	        // 2025-04-02 is 91 and ignored.
	        if(this.sdf.parse(ayear).getTime()<this.sdf.parse(today).getTime()|| (this.sdf.parse(ayear).getTime()-this.sdf.parse(today).getTime())/day>90){
	            return;
	        }
	    }
	    catch (ParseException e) {
	        // A parse failure is only logged; the tap then goes through the rest of the method
	        // unchecked.
	        e.printStackTrace();
	    }
		
		// 取消入住离店背影，切换背影颜色和文字颜色
        if (!"".equals(inDay)) {
            MyCalendar.inDayView.setBackgroundColor(Color.WHITE);
            ((TextView) MyCalendar.inDayView.findViewById(R.id.tv_calendar_day)).setTextColor(Color.BLACK);
            ((TextView) MyCalendar.inDayView.findViewById(R.id.tv_calendar))
                    .setText("");
        }

        if (!"".equals(outDay)) {
            MyCalendar.outDayView.setBackgroundColor(Color.WHITE);
            ((TextView) MyCalendar.outDayView.findViewById(R.id.tv_calendar_day)).setTextColor(Color.BLACK);
            ((TextView) MyCalendar.outDayView.findViewById(R.id.tv_calendar))
                    .setText("");
        }
        
        // Day part of the date; below 10 its zeros are removed, so "05" shows as "5", while "10",
        // "20" and "30" skip this and keep their zero.
        String textDay = ayear.split("-")[2];
        if (Integer.parseInt(textDay) < 10) {
            textDay = ayear.split("-")[2].replace("0", "");
        }
        TextView inDate = (TextView) view
                .findViewById(R.id.tv_calendar_day);
        TextView inDesc = (TextView) view
                .findViewById(R.id.tv_calendar);
        view.setBackgroundColor(Color.parseColor("#33B5E5"));
        inDate.setTextColor(Color.WHITE);
		if (startDate != null && !startDate.equals("")) {
			// Tapping the start day again ends the range on that same day: the highlight is
			// cleared and startDate and endDate become equal.
			if (startDate.equals(ayear)) {
				view.setBackgroundColor(Color.WHITE);
				inDate.setText(textDay);
				inDate.setTextColor(Color.BLACK);
				inDesc.setText("");
				endDate=ayear;
				// Only "go" and "date" store the range; any other style finishes without saving
				// it.
				if (style.equals("go")) {
					Application_ttd
							.getInstance().goStartDay = startDate;
					Application_ttd
							.getInstance().goEndDay = endDate;
				} else if (style.equals("date")) {
					Application_ttd
							.getInstance().dateStartDay = startDate;
					Application_ttd
							.getInstance().dateEndDay = endDate;
				}
				CheckDateActivity.this.finish();
			} else {
				try {
		            // An end before the start is refused with a toast; startDate is kept, so the
		            // next tap is again tried as the end.
		            if(this.sdf.parse(ayear).getTime()<this.sdf.parse(startDate).getTime()){
		            	view.setBackgroundColor(Color.WHITE);
		            	inDate.setTextColor(Color.BLACK);
		            	Toast.makeText(CheckDateActivity.this, "报名结束日期不能小于开始日期",
								Toast.LENGTH_SHORT).show();
		                return;
		            }
		        }
		        catch (ParseException e) {
		            e.printStackTrace();
		        }
				inDate.setText(textDay);
				inDesc.setText("结束");
				endDate=ayear;
				if (style.equals("go")) {
					Application_ttd
							.getInstance().goStartDay = startDate;
					Application_ttd
							.getInstance().goEndDay = endDate;
				} else if (style.equals("date")) {
					Application_ttd
							.getInstance().dateStartDay = startDate;
					Application_ttd
							.getInstance().dateEndDay = endDate;
				}
				CheckDateActivity.this.finish();
			}
		} else {
			// First accepted tap: labels the view 开始 and leaves it highlighted until the end is
			// chosen.
			inDate.setText(textDay);
			inDesc.setText("开始");
			startDate = ayear;
		}
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_check_main);
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			style = extras.getString("style");
		}
		// The formats, today and container must exist before initViews, since buildDateList and
		// its parsing loop use them.
		sdf = new SimpleDateFormat("yyyy-MM-dd");
		today = sdf.format(new Date());
		sdf2 = new SimpleDateFormat("yyyy");
		sdf1 = new SimpleDateFormat("dd");
		container = (LinearLayout) findViewById(R.id.ll);
		initViews();
		
	}

}
