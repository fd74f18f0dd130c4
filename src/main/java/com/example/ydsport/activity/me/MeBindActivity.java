/*
 * Offers three account-binding rows. The yds and wx rows open MeBindingActivity with type "1" or
 * "3". The qq row sets the global entryMode to "2" and opens LoginActivity for a result under
 * request code 1000. onActivityResult reads the "RC" extra of that result: "1" closes the app's
 * activities, clears the saved login object and the socket, flags that login is required,
 * broadcasts "Tui" and "notifition" and opens the login screen; "2" does nothing; any other value
 * shows a failure toast.
 */
package com.example.ydsport.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.example.ydsport.R;
import com.example.ydsport.activity.YDBaseActivity;
import com.example.ydsport.activity.login.LoginActivity;
import com.example.ydsport.socket.SocketManager;
import com.example.ydsport.utils.AppConfig;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.DialogUtil;
import com.example.ydsport.utils.FileStore;

import java.io.FileNotFoundException;
import java.io.IOException;

public class MeBindActivity extends YDBaseActivity implements View.OnClickListener {
	private LinearLayout ydsRow, qqRow, wxRow;


	public void initViews() {
		ydsRow = (LinearLayout) findViewById(R.id.ll_yds);
		qqRow = (LinearLayout) findViewById(R.id.ll_qq);
		wxRow = (LinearLayout) findViewById(R.id.ll_wx);

		ydsRow.setOnClickListener(this);
		qqRow.setOnClickListener(this);
		wxRow.setOnClickListener(this);

	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 从登录界面直接返回时没有结果
		if (requestCode != 1000 || data == null) {
			return;
		}
		System.out.println("----------------rcrcrcrrcrcrrcr--------"+data.getStringExtra("RC"));
		if (data.getStringExtra("RC").equals("1")) {
			Toast.makeText(MeBindActivity.this, "RC1", Toast.LENGTH_LONG).show();

				DialogUtil.getDialog(MeBindActivity.this).cancel();
				Application_ttd.getInstance().exitApp(); // 关闭所有的Activity
				Application_ttd.getInstance().getHandler().removeCallbacks(
						Application_ttd.getInstance().getRefreshTask());
				// Errors while overwriting "logindto" are only printed, so the socket teardown,
				// the broadcasts and the new login screen still follow.
				try {
					FileStore.saveObject(AppConfig.sdcardYdsportDir,
							"logindto", null);
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
				SocketManager.getInstance().disconnect();
				SocketManager.getInstance().off();
				SocketManager.instance=null;

				Application_ttd.getInstance().loginRequired = true;
				sendBroadcast(new Intent("Tui"));
				sendBroadcast(new Intent("notifition"));
				
				startActivity(new Intent(MeBindActivity.this,
						LoginActivity.class)); // 跳转到登录界面
		}else if (!data.getStringExtra("RC").equals("2")) {
			Toast.makeText(MeBindActivity.this, "绑定失败（返空）", Toast.LENGTH_LONG).show();
		}
	}
	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		// The yds and wx rows differ only in the "type" extra, which MeBindingActivity reads to
		// decide whether its unpass layout stays visible.
		case R.id.ll_yds:
			Intent intent = new Intent(MeBindActivity.this, MeBindingActivity.class);
			Bundle b = new Bundle();
			b.putString("type", "1");
			intent.putExtras(b);
			startActivity(intent);
			
			
			break;
		case R.id.ll_qq:
			// entryMode is set globally before LoginActivity starts; request code 1000 brings its
			// result back here.
			Application_ttd.getInstance().entryMode = "2";
			Intent qqIntent = new Intent(MeBindActivity.this, LoginActivity.class);
			Bundle qqBundle = new Bundle();
			qqBundle.putString("type", "2");
			qqIntent.putExtras(qqBundle);
			startActivityForResult(qqIntent, 1000);
			
			break;
		case R.id.ll_wx:
			Intent wx = new Intent(MeBindActivity.this, MeBindingActivity.class);
			Bundle wxBundle = new Bundle();
			wxBundle.putString("type", "3");
			wx.putExtras(wxBundle);
			startActivity(wx);
			break;
		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Application_ttd.getInstance().addActivity(MeBindActivity.this);
		setContentView(R.layout.me_bind);
		initViews();
	}

	


}
