/*
 * Screen with two text fields, area and venue. Confirming broadcasts their trimmed text and closes
 * the screen. The back control closes it without sending anything.
 */
package com.example.ydsport.activity.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.activity.YDBaseActivity;
import com.example.ydsport.utils.Application_ttd;

/**
 * 选择比赛的区域和场馆：确定后以广播 "codes"（code 区域，place 场馆）交给比赛表单
 */
public class CityMainActivity extends YDBaseActivity {
	EditText areaEdit, placeEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.me2_city_main);
		areaEdit = (EditText) findViewById(R.id.et_area);
		placeEdit = (EditText) findViewById(R.id.et_place);
		// The area is pre-filled with the app-wide city when one is known; otherwise the field
		// starts empty.
		String city = Application_ttd.getInstance().city;
		if (city != null) {
			areaEdit.setText(city);
		}
		findViewById(R.id.commonListBak).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		((TextView) findViewById(R.id.bt_city_ok)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// This is a global broadcast, so a receiver must be registered for action "codes"
				// while this screen is open; empty fields still go out as empty strings.
				Intent intent = new Intent("codes");
				intent.putExtra("code", areaEdit.getText().toString().trim());
				intent.putExtra("place", placeEdit.getText().toString().trim());
				sendBroadcast(intent);
				finish();
			}
		});
	}
}
