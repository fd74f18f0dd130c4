/*
 * Main menu screen built on CommonListActivity from an XML item list. Each tapped item is matched
 * by its value string to a screen to open, and the first three entries also send a broadcast. Back
 * must be pressed twice within two seconds to exit through Application_ttd.
 */
package com.example.ydsport.activity.call;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.example.ydsport.R;
import com.example.ydsport.activity.cf.CFMainActivity;
import com.example.ydsport.activity.common.CommonListActivity;
import com.example.ydsport.activity.live.LiveMainActivity;
import com.example.ydsport.activity.me.MyShakeListAct;
import com.example.ydsport.activity.train.TrainMainActivity;
import com.example.ydsport.bean.LoginDto;
import com.example.ydsport.bean.PrpMListItemDto;
import com.example.ydsport.utils.AppConfig;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.FileStore;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.StreamCorruptedException;

public class CallMainActivity extends CommonListActivity
{
	/**
	 * Reloaded from disk on every item click; it keeps its last value if a read fails.
	 */
	private LoginDto loginDto;
	/**
	 * Set false then true within the same call, so it is only false while one launch is in
	 * progress.
	 */
	private boolean clickable = true;

	public void loadLoginDto()
	{
		try
		{
			// Reads the serialized object named logindto from the app's sdcard directory. Every
			// failure is only printed.
			loginDto = (LoginDto)FileStore.readObject(AppConfig.sdcardYdsportDir, "logindto");
		} catch(StreamCorruptedException e)
		{
			e.printStackTrace();
		} catch(FileNotFoundException e)
		{
			e.printStackTrace();
		} catch(ClassNotFoundException e)
		{
			e.printStackTrace();
		} catch(IOException e)
		{
			e.printStackTrace();
		}

	}

	/**
	 * Time of the last back press that showed the exit hint. It starts at 0, so the first press
	 * always shows the hint.
	 */
	private long lastBackPressTime = 0;

	@Override
	public void onBackPressed()
	{
		long currentBackPressTime = System.currentTimeMillis();
		// Example: presses at 10000 and 11500 ms are 1500 ms apart, so the second one exits. A
		// press at 13000 ms after the hint at 10000 ms is 3000 ms apart, so it shows the hint
		// again and restarts the clock.
		if((currentBackPressTime - lastBackPressTime) > 2000)
		{
			Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
			lastBackPressTime = currentBackPressTime;
			// Each hint press also broadcasts the notifition action.
			sendBroadcast(new Intent("notifition"));
		} else
		{
			Application_ttd.getInstance().exitApp();
			// Exiting sends a logout broadcast after asking Application_ttd to exit.
			sendBroadcast(new Intent("logout"));

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// xmlResId is set before super.onCreate, so the base class already has it during creation.
		xmlResId = R.xml.calllrisklist;
		Application_ttd.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		PrpMListItemDto prpMListItemDto = itemList.get(position);
		loadLoginDto();
		// Values other than the five checked here open nothing.
		if(prpMListItemDto.getValue().equals("Action"))
		{
			if(clickable == true)
			{
				clickable = false;
				Intent intent = new Intent(CallMainActivity.this, CFMainActivity.class);
				Bundle bundle = new Bundle();
				intent.putExtras(bundle);
				startActivity(intent);
				// Each of the first three entries sends its own broadcast action after starting
				// the screen.
				sendBroadcast(new Intent("over_cf_friend"));
				clickable = true;
			}
		} else if(prpMListItemDto.getValue().equals("Site"))
		{
			if(clickable == true)
			{
				clickable = false;
				Intent intent = new Intent(CallMainActivity.this, MyShakeListAct.class);
				startActivity(intent);
				sendBroadcast(new Intent("over_cf_yao"));
				clickable = true;
			}

		}

		else if(prpMListItemDto.getValue().equals("vote"))
		{
			if(clickable == true)
			{
				clickable = false;
				Intent intent = new Intent(CallMainActivity.this, CfVoteWebViewActivity.class);
				Bundle bundle = new Bundle();
				// CfVoteWebViewActivity reads this from the id extra to build its page address.
				bundle.putString("id", "" + Application_ttd.getInstance().actId);
				intent.putExtras(bundle);
				startActivity(intent);
				sendBroadcast(new Intent("over_cf_toupiao"));
				clickable = true;
			}

		}

		else if(prpMListItemDto.getValue().equals("train"))
		{
			if(clickable == true)
			{
				clickable = false;
				Intent intent = new Intent(CallMainActivity.this, TrainMainActivity.class);
				startActivity(intent);
				clickable = true;
			}
		} else if(prpMListItemDto.getValue().equals("live"))
		{
			if(clickable == true)
			{
				clickable = false;
				Intent intent = new Intent(CallMainActivity.this, LiveMainActivity.class);
				startActivity(intent);
				clickable = true;
			}
		}
	}

}
