/*
 * Lets the organiser pick counts of each item type for one professional schedule entry and submit
 * them. The plus and minus listeners change the count and disabled fields. requestData sends a
 * built URL, and it closes the screen with result 501 only when the server reports success.
 */
package com.example.ydsport.activity.me;

import java.util.ArrayList;
import java.util.List;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.example.ydsport.R;
import com.example.ydsport.activity.YDBaseActivity;
import com.example.ydsport.bean.GameCheckDto;
import com.example.ydsport.utils.ApiClient;

/**
 * 专业版对阵添加比赛项目（Professional m=27）
 */
public class MeCheckProjectAddTActivity extends YDBaseActivity {
	int scheduleId;
	/**
	 * Defaults are one each of men's singles, men's doubles and women's singles, and none of
	 * women's doubles or mixed, so selectedCount starts at 3.
	 */
	int menSinglesCount = 1, menDoublesCount = 1, womenSinglesCount = 1, womenDoublesCount = 0, mixedCount = 0, selectedCount = 3;
	/**
	 * View ids map as y to men's singles, z to women's singles and a to men's doubles.
	 */
	TextView menSinglesCountText, menDoublesCountText, womenSinglesCountText, selectedCountText;
	/**
	 * Women's doubles and mixed start disabled, in line with their zero counts.
	 */
	boolean menSinglesDisabled, menDoublesDisabled, womenSinglesDisabled, womenDoublesDisabled = true, mixedDisabled = true;
	List<GameCheckDto> selectedGames = new ArrayList<GameCheckDto>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.me2_check_project_add_t);
		// The schedule the items are added to; it is 0 if the caller passed no id.
		scheduleId = getIntent().getIntExtra("id", 0);
		menSinglesCountText = (TextView) findViewById(R.id.tv_count_y);
		womenSinglesCountText = (TextView) findViewById(R.id.tv_count_z);
		menDoublesCountText = (TextView) findViewById(R.id.tv_count_a);
		selectedCountText = (TextView) findViewById(R.id.tv_selected);
		findViewById(R.id.bt_y_minus).setOnClickListener(new DecreaseSinglesListener(this));
		findViewById(R.id.bt_y_plus).setOnClickListener(new IncreaseSinglesListener(this));
		findViewById(R.id.bt_z_minus).setOnClickListener(new DecreaseWomenSinglesListener(this));
		findViewById(R.id.bt_z_plus).setOnClickListener(new IncreaseWomenSinglesListener(this));
		findViewById(R.id.bt_a_minus).setOnClickListener(new DecreaseDoublesListener(this));
		findViewById(R.id.bt_a_plus).setOnClickListener(new IncreaseDoublesListener(this));
		findViewById(R.id.commonListBak).setOnClickListener(new ProjectAddCancelListener(this));
		findViewById(R.id.bt_add_ok).setOnClickListener(new ProjectSubmitListener(this));
	}

	/**
	 * The request runs on a new thread, and the code switches back to the UI thread before setting
	 * the result, finishing or showing a toast.
	 */
	void requestData(final String url) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				final String result = ApiClient.sendPublicRequest(MeCheckProjectAddTActivity.this, url);
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// Success means the raw response contains the exact text "RtCode":1 with
						// no space; any other response shows the failure toast and keeps the
						// screen open.
						if (result.contains("\"RtCode\":1")) {
							setResult(501);
							finish();
						} else {
							Toast.makeText(MeCheckProjectAddTActivity.this, "添加失败", Toast.LENGTH_SHORT).show();
						}
					}
				});
			}
		}).start();
	}
}
