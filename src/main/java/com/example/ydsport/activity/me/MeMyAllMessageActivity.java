/*
 * Builds the full message list by merging what is stored on disk with newly pushed messages, then
 * shows it. onCreate reads the list saved under "dto"+userId in the app's sdcard directory and
 * appends the global pending tuiMessages. It then empties that global list, writes the merged list
 * back to the same file and copies it into messageList for the adapter. addFriend runs
 * FetchUrlTask on a background thread with a URL and a row index. The receiver listens for
 * "meMessage", "addfriend" and "clear".
 */
package com.example.ydsport.activity.me;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.example.ydsport.R;
import com.example.ydsport.activity.YDBaseActivity;
import com.example.ydsport.adapter.MessageAdapter;
import com.example.ydsport.bean.AllTuiMessage;
import com.example.ydsport.utils.AppConfig;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.FileStore;
import com.example.ydsport.utils.ProgressDialogHelper;

/**
 * 全部消息（系统消息、好友请求），按用户保存在文件 "dto"+userId，extra: key (1 只看，2 可操作)
 */
public class MeMyAllMessageActivity extends YDBaseActivity {
	List<AllTuiMessage> messageList = new ArrayList<AllTuiMessage>();
	List<AllTuiMessage> messageDtos = new ArrayList<AllTuiMessage>();
	List<AllTuiMessage> pendingMessages;
	ListView listView;
	ProgressDialogHelper loadingDialog;
	BaseAdapter adapter;
	Handler handler = new AllMessageHandler(this);
	private AllMessageReceiver receiver;

	/**
	 * Starts one thread per call, handing the task both the URL and the row index.
	 */
	final void addFriend(String url, int index) {
		new Thread(new FetchUrlTask(this, url, index)).start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.me_all_message);
		Application_ttd.getInstance().addActivity(this);
		loadingDialog = new ProgressDialogHelper(this);
		pendingMessages = Application_ttd.getInstance().tuiMessages;
		try {
			// Any read or cast failure is only printed, which leaves messageDtos without stored
			// entries and shows only the pending ones.
			List<AllTuiMessage> saved = (List<AllTuiMessage>) FileStore.readObject(AppConfig.sdcardYdsportDir,
					"dto" + Application_ttd.getInstance().userId);
			if (saved != null) {
				messageDtos.addAll(saved);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// 新推送的消息并入列表，存入同一文件
		messageDtos.addAll(pendingMessages);
		// pendingMessages is the same list object as the global tuiMessages, so this empties the
		// global list and the same pushes are not merged again on the next open.
		pendingMessages.clear();
		try {
			// If saving fails, it is only logged; the pending list has already been cleared, so
			// those messages appear now but are not kept on disk.
			FileStore.saveObject(AppConfig.sdcardYdsportDir, "dto" + Application_ttd.getInstance().userId, messageDtos);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// messageList is a separate ArrayList from messageDtos, so later adds or removes on it
		// leave messageDtos unchanged.
		messageList.addAll(messageDtos);
		findViewById(R.id.commonListBak).setOnClickListener(new AllMessageBackClickListener(this));
		listView = (ListView) findViewById(R.id.listView);
		// The "key" extra defaults to 1 when it is absent.
		adapter = new MessageAdapter(this, messageList, getIntent().getIntExtra("key", 1));
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AllMessageItemClickListener(this));
		listView.setOnItemLongClickListener(new AllMessageLongClickListener(this));
		receiver = new AllMessageReceiver(this);
		IntentFilter filter = new IntentFilter("meMessage");
		filter.addAction("addfriend");
		filter.addAction("clear");
		registerReceiver(receiver, filter);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(receiver);
	}
}
