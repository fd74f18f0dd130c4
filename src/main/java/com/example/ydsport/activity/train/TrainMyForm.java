/*
 * Shows the user's training orders and loads the details of one order. onCreate starts the m=5
 * list query on a background thread, and sendRequest starts a request for any given URL the same
 * way. parseList and parseForm turn JSON-array replies into formList and detailList. The adapter
 * holds formList itself, so that list is refilled in place rather than replaced.
 */
package com.example.ydsport.activity.train;

import android.os.Bundle;
import android.os.Handler;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.example.ydsport.R;
import com.example.ydsport.activity.YDBaseActivity;
import com.example.ydsport.adapter.TrainFormAdapter;
import com.example.ydsport.bean.TrainMyFormDto;
import com.example.ydsport.utils.AppConfig;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.ProgressDialogHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 我的陪练订单：列表（m=5），点一行取订单详情（m=6）后打开订单页
 */
public class TrainMyForm extends YDBaseActivity {

	Handler handler = new TrainMyFormHandler(this);
	Handler queryHandler = new TrainMyFormListHandler(this);
	boolean clickable = true;
	int selectedPosition;
	List<TrainMyFormDto> formList = new ArrayList<TrainMyFormDto>();
	List<TrainMyFormDto> detailList = new ArrayList<TrainMyFormDto>();
	BaseAdapter adapter;
	ProgressDialogHelper progressHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Application_ttd.getInstance().addActivity(this);
		setContentView(R.layout.train_my_form);
		progressHelper = new ProgressDialogHelper(this);
		findViewById(R.id.commonListBak).setOnClickListener(new TrainMyFormBackListener(this));
		ListView listView = (ListView) findViewById(R.id.listview);
		adapter = new TrainFormAdapter(this, formList);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new TrainMyFormItemClickListener(this));
		new Thread(new TrainMyFormQueryTask(this, AppConfig.baseUrl
				+ "/trainpartner/train_user.ashx?m=5")).start();
	}

	void sendRequest(String url) {
		new Thread(new TrainMyFormRequestTask(this, url)).start();
	}

	/**
	 * Clear and addAll keep the same list object the adapter was given. Assigning a new list
	 * instead would leave the adapter showing the old one.
	 */
	void parseList(String s) {
		formList.clear();
		formList.addAll(parseForms(s));
	}

	void parseForm(String s) {
		detailList.clear();
		detailList.addAll(parseForms(s));
	}

	/**
	 * Expects a top-level JSON array. On a parse error it returns the rows read so far, or an
	 * empty list if the text was not an array.
	 */
	private List<TrainMyFormDto> parseForms(String s) {
		List<TrainMyFormDto> forms = new ArrayList<TrainMyFormDto>();
		try {
			JSONArray array = new JSONArray(s);
			for (int i = 0; i < array.length(); i++) {
				forms.add(new TrainMyFormDto(array.getJSONObject(i)));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return forms;
	}
}
