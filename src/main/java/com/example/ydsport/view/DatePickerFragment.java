/*
 * Dialog fragment showing a date picker set to today. When a date is chosen, it writes the date
 * into the target TextView as year-month-day, with month and day zero-padded.
 */
package com.example.ydsport.view;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.TextView;

import java.util.Calendar;

/**
 * 日期选择，选中的日期（yyyy-MM-dd）写入目标 TextView
 */
public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

	private final TextView target;

	public DatePickerFragment(TextView target) {
		this.target = target;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Calendar c = Calendar.getInstance();
		return new DatePickerDialog(getActivity(), this, c.get(Calendar.YEAR), c.get(Calendar.MONTH),
				c.get(Calendar.DAY_OF_MONTH));
	}

	@Override
	public void onDateSet(DatePicker view, int year, int month, int day) {
		// The picker's month is zero-based, hence month + 1; month 0 and day 5 are written as "01"
		// and "05".
		target.setText(String.format("%d-%02d-%02d", year, month + 1, day));
	}
}
