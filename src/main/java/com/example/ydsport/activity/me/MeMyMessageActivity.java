/*
 * Shows the messages the server keeps for the user and loads them from userHandleUrl with m=12.
 * onCreate binds MeMessageAdapter to messageList, registers a receiver for "meMessage", shows the
 * loading dialog and calls loadMessages. loadMessages runs MessageFetchTask on a new thread, and
 * handleResult replaces the contents of messageList with the "Data" array.
 */
package com.example.ydsport.activity.me;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.example.ydsport.R;
import com.example.ydsport.activity.YDBaseActivity;
import com.example.ydsport.adapter.MeMessageAdapter;
import com.example.ydsport.bean.MeMessageDto;
import com.example.ydsport.utils.AppConfig;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.ProgressDialogHelper;

/**
 * 我的消息（服务器保存的通知，UserHandle m=12），可回复同意或删除
 */
public class MeMyMessageActivity extends YDBaseActivity {
	ProgressDialogHelper loadingDialog;
	List<MeMessageDto> messageList = new ArrayList<MeMessageDto>();
	/**
	 * Built once, when the field is initialised, from AppConfig.userHandleUrl.
	 */
	String requestUrl = AppConfig.userHandleUrl + "m=12";
	Handler handler = new MessageHandler(this);
	BaseAdapter adapter;
	private MessageReceiver receiver;

	final void loadMessages(String url) {
		new Thread(new MessageFetchTask(this, url)).start();
	}

	/**
	 * Clears the list first so each reload replaces the old rows rather than adding to them. On a
	 * JSON error the list holds only the rows parsed before the error, possibly none. This method
	 * does not notify the adapter.
	 */
	final void handleResult(String json) {
		messageList.clear();
		try {
			JSONArray array = new JSONObject(json).getJSONArray("Data");
			for (int i = 0; i < array.length(); i++) {
				messageList.add(new MeMessageDto(array.getJSONObject(i)));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.me_message);
		Application_ttd.getInstance().addActivity(this);
		loadingDialog = new ProgressDialogHelper(this);
		findViewById(R.id.commonListBak).setOnClickListener(new MessageBackClickListener(this));
		ListView listView = (ListView) findViewById(R.id.listView);
		adapter = new MeMessageAdapter(this, messageList);
		listView.setAdapter(adapter);
		receiver = new MessageReceiver(this);
		registerReceiver(receiver, new IntentFilter("meMessage"));
		// The dialog is shown before the fetch thread starts.
		loadingDialog.showDialog("");
		loadMessages(requestUrl);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(receiver);
	}
}
