/*
 * Lists the gifts the user has won for one shake activity and lets them redeem gifts that have not
 * yet been sent. onCreate calls initialize, which reads act_id, shows a loading dialog, starts a
 * GiftListRequestTask thread and then binds the list to an adapter over an empty giftList. Tapping
 * a gift whose hasSent value is 0 opens GiftExchangeGiftAct for a result. When that result comes
 * back OK, its "result" and "Id" extras go to submitCode, which posts them on a
 * SendGiftRequestTask thread.
 */
package com.example.ydsport.activity.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.example.ydsport.R;
import com.example.ydsport.activity.YDBaseActivity;
import com.example.ydsport.adapter.GiftListAdapter;
import com.example.ydsport.bean.GiftDescriptDto;
import com.example.ydsport.utils.AppConfig;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.LogUtils;
import com.example.ydsport.utils.RollProgressDialog;
import com.example.ydsport.view.PullListView;

import java.util.ArrayList;

/**
 * 摇一摇获得的礼品列表界面
 * 
 */
public class GiftMyGiftListAct extends YDBaseActivity implements AdapterView.OnItemClickListener {

	// 上下文
	Activity activity;

	// 礼品列表
	PullListView listView;
	// 界面返回点击事件
	private LinearLayout headerLayout;
	// 获取礼品列表接口
	String scanUrl = AppConfig.baseUrl + "/shake/activity.ashx?m=7&act_id=";
	// 提交二维码接口
	String validateUrl = AppConfig.baseUrl + "/shake/activity.ashx?m=8&valid_code=";
	// 礼品列表适配器
	GiftListAdapter adapter;
	// 礼品
	ArrayList<GiftDescriptDto> giftList;
	// 活动ID
	String actId = "";
	// 用户选择的某个奖品
	private GiftDescriptDto selectedGift;
	// 正在获取中提示框
	RollProgressDialog loadingDialog;

	/**
	 * 初始化
	 */
	private void initialize() {
		loadIntentData();
		loadGiftList();
		bindViews();
	}

	/**
	 * 提交二维码扫描码
	 * 
	 * @param result
	 *            扫描的二维码结果
	 * @param Id
	 *            奖品id
	 */
	private void submitCode(final String result, final String Id) {
		new Thread(new SendGiftRequestTask(this, result, Id)).start(); // 开始获取网络数据
	}

	/**
	 * 获取意图数据
	 */
	private void loadIntentData() {
		activity = this;
		// Unlike GiftMainAct, no default is given, so actId is null when the intent lacks act_id.
		actId = getIntent().getExtras().getString("act_id");
		selectedGift = new GiftDescriptDto();
		loadingDialog = new RollProgressDialog(activity);
		loadingDialog.show();
	}

	/**
	 * 绑定视图
	 */
	private void bindViews() {
		headerLayout = (LinearLayout) findViewById(R.id.commonListBak);
		headerLayout.setOnClickListener(new GiftListBackListener(this));

		listView = (PullListView) findViewById(R.id.pull_list);
		listView.setOnItemClickListener(this);
		listView.setonRefreshListener(new GiftRefreshListener(this));
		adapter = new GiftListAdapter(activity, headerLayout);
		// giftList is first created here, so onItemClick can only run after bindViews has assigned
		// it.
		giftList = new ArrayList<GiftDescriptDto>();
		listView.setAdapter(adapter);
		adapter.setGifts(giftList);
		adapter.notifyDataSetChanged();
	}

	/**
	 * 获取礼品列表
	 */
	final void loadGiftList() {
		new Thread(new GiftListRequestTask(this)).start(); // 开始获取网络数据
	}

	// 扫描二维码的requestCode
	private static final int SCANNIN_GREQUEST_CODE = 1;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		// Only request code 1 is handled; results for any other request code are ignored.
		case SCANNIN_GREQUEST_CODE:// 二维码
			LogUtils.printDebug("-------SCANNIN_GREQUEST_CODE---------1111111111111-");
			// Cancelled results are skipped; an OK result must carry extras, since
			// data.getExtras() is read without a null check.
			if (resultCode == RESULT_OK) {
				LogUtils.printDebug("-------SCANNIN_GREQUEST_CODE---------2222222222222-");
				Bundle bundle = data.getExtras();
				// 扫描的二维码结果
				String result = bundle.getString("result");
				// 奖品id
				String Id = bundle.getString("Id");
				// 提交二维码扫描结果
				submitCode(result, Id);
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Application_ttd.getInstance().addActivity(this);
		setContentView(R.layout.me_shake_gift_list);
		initialize();
	}

	/**
	 * 检测到点击事件
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position counts the list's header views, so they are subtracted before indexing
		// giftList; with one header, position 1 maps to index 0.
		int index = position - listView.getHeaderViewsCount();
		// Gifts with a nonzero hasSent are ignored on tap; only a value of 0 opens the exchange
		// screen.
		if (giftList.get(index).getHasSent() != 0) {
		} else {
			// 未兑换的礼品: 输入兑换码兑换，结果同扫码一样回到 onActivityResult
			Intent intent = new Intent(activity, GiftExchangeGiftAct.class);
			intent.putExtra("gift", giftList.get(index));
			startActivityForResult(intent, SCANNIN_GREQUEST_CODE);
		}
		
	}

	/**
	 * Created at construction time, before onCreate, like the handler in GiftMainAct.
	 */
	Handler handler = new GiftMyGiftListHandler(this);
	
}
