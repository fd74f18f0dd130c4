/*
 * Drives the friend-circle feed screen. onCreate builds the list with a header (cover, avatar,
 * name) and a footer holding the "more" link, registers CfMainReceiver for six actions and starts
 * the first load. Page loads, deletes, comments and cover uploads each run on a new thread
 * (CfListLoadTask, CfDataFetchTask, CfImageUploadTask), while listHandler, dataHandler and
 * uploadHandler apply list pages, comment and delete replies, and cover uploads on the main
 * thread. Successful comments and deletes, and the local-feed status broadcasts, end in refresh,
 * so the first page is fetched again rather than patched in place.
 */
package com.example.ydsport.activity.cf;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.activity.YDBaseActivity;
import com.example.ydsport.adapter.FriendCircleAdapter;
import com.example.ydsport.bean.CfCommentDto;
import com.example.ydsport.bean.CfMainDto;
import com.example.ydsport.bean.CfPriseDto;
import com.example.ydsport.bean.CfProofDto;
import com.example.ydsport.bean.CfSNSDataDto;
import com.example.ydsport.bean.CfUserDto;
import com.example.ydsport.bean.CflstForwardContentDto;
import com.example.ydsport.bean.FunItem;
import com.example.ydsport.service.FeedStore;
import com.example.ydsport.utils.ActionSheetDialog;
import com.example.ydsport.utils.AppConfig;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.ImageLoader2;
import com.example.ydsport.view.PullListView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 朋友圈首页：自己和好友的动态分页列表（刷新、更多），点赞、评论、删除自己的动态；
 * 本机正在发送或发送失败的动态排在最前。
 */
public class CFMainActivity extends YDBaseActivity {
	PullListView listView;
	FriendCircleAdapter listAdapter;
	/**
	 * Backing list shared with FriendCircleAdapter; CfListHandler replaces or appends to it, so it
	 * must only change on the main thread, followed by notifyDataSetChanged.
	 */
	List<CfMainDto> mainList = new ArrayList<CfMainDto>();
	/** 列表地址，末尾接页码 */
	String listUrl = AppConfig.sportResultUrl + "m=0&startindex=";
	boolean isRefresh = true;
	/**
	 * CfListHandler shows the more footer only while this is true; it starts false, so the footer
	 * stays hidden until something sets it.
	 */
	boolean hasMore = false;
	/**
	 * Index of the last page shown. loadMore asks for pageIndex + 1, and CfListHandler advances it
	 * only when that page is non-empty: after refresh it is 0, a tap requests page 1, and a
	 * non-empty page 1 makes it 1.
	 */
	int pageIndex = 0;
	/** 正在评论的动态 */
	String msgId;
	TextView moreText;
	ImageView coverImage;
	private ArrayList<FunItem> funItems;
	private CfMainReceiver receiver;

	/**
	 * These handlers are built while the activity is constructed on the main thread, so their
	 * handleMessage runs there.
	 */
	Handler listHandler = new CfListHandler(this);
	Handler dataHandler = new CfDataHandler(this);
	Handler uploadHandler = new CfUploadHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Application_ttd.getInstance().addActivity(this);
		setContentView(R.layout.cf);
		// One CfMainClickListener class serves back, publish, cover and more, switching on the
		// view id.
		findViewById(R.id.commonListBak).setOnClickListener(new CfMainClickListener(this));
		findViewById(R.id.ll_cf_publish).setOnClickListener(new CfMainClickListener(this));
		listView = (PullListView) findViewById(R.id.pullListView1);
		View head = getLayoutInflater().inflate(R.layout.cf_main_head, null);
		coverImage = (ImageView) head.findViewById(R.id.iv_cf_cover);
		coverImage.setOnClickListener(new CfMainClickListener(this));
		// Avatar and name are read from the Application_ttd singleton once at creation and are not
		// updated later.
		ImageLoader2.displayImage((ImageView) head.findViewById(R.id.iv_cf_head), Application_ttd.getInstance().avatarUrl);
		((TextView) head.findViewById(R.id.tv_cf_username)).setText(Application_ttd.getInstance().userName);
		// The header and footer are added before setAdapter, the order ListView requires on older
		// platform versions.
		listView.addHeaderView(head);
		View foot = getLayoutInflater().inflate(R.layout.cf_main_foot, null);
		moreText = (TextView) foot.findViewById(R.id.tv_cf_more);
		moreText.setOnClickListener(new CfMainClickListener(this));
		listView.addFooterView(foot);
		listAdapter = new FriendCircleAdapter(this, mainList, true);
		listView.setAdapter(listAdapter);
		// Long press only offers a menu for feeds already sent; see CfFeedLongClickListener.
		listView.setOnItemLongClickListener(new CfFeedLongClickListener(this));

		// The order of items here is the order they appear in the ActionSheetDialog opened by
		// showCoverMenu.
		funItems = new ArrayList<FunItem>();
		funItems.add(new FunItem("更换封面", new CoverPickCallback(this)));
		funItems.add(new FunItem("刷新", new ActivityRefreshCallback(this)));

		// Registered here and unregistered in onDestroy, so broadcasts are handled for the
		// activity's whole lifetime, also while it is in the background.
		receiver = new CfMainReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.example.ydsport.activity.cf.CFMainActivity");
		filter.addAction("com.example.ydsport.activity.cf.CFMainActivity.window");
		filter.addAction("prove");
		filter.addAction("com.ydsport.action.cf.create.feed.status.process");
		filter.addAction("com.ydsport.action.cf.send.friend.success");
		filter.addAction("com.ydsport.action.cf.send.friend.faild");
		registerReceiver(receiver, filter);
		// The first page load starts as soon as the views exist.
		refresh();
	}

	/** 重新取第一页，本机未发完的动态排在前面 */
	final void refresh() {
		isRefresh = true;
		// Reset before the thread starts so the request is for page 0; local feeds are read from
		// FeedStore here on the calling thread and handed to the task.
		pageIndex = 0;
		new Thread(new CfListLoadTask(this, pageIndex, FeedStore.loadFeeds(this))).start();
	}

	/** 取下一页 */
	final void loadMore() {
		isRefresh = false;
		// Passes null instead of local feeds; refresh is the only caller that supplies them.
		new Thread(new CfListLoadTask(this, pageIndex + 1, null)).start();
	}

	final void showCoverMenu() {
		new ActionSheetDialog(this, funItems).show();
	}

	/** 删除自己的动态 */
	final void deleteFeed(String id) {
		// Goes down the same request path as a comment post; the id is appended to the query
		// unencoded.
		new Thread(new CfDataFetchTask(this, AppConfig.sportResultUrl + "m=7&Id=" + id)).start();
	}

	/**
	 * Two result paths: request 100 is the comment window started by CfMainReceiver, request 200
	 * is the gallery pick started by CoverPickCallback.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Both getExtras and the "send" text are checked, so a cancelled window or empty text
		// sends nothing.
		if (requestCode == 100 && data != null && data.getExtras() != null) {
			String content = data.getExtras().getString("send");
			if (content != null && content.length() > 0) {
				// msgId was stored by CfMainReceiver when the window opened; the content is
				// URL-encoded so spaces, & or Chinese characters do not break the query string.
				new Thread(new CfDataFetchTask(this, AppConfig.sportResultUrl + "m=2&Id=" + msgId + "&Content="
						+ URLEncoder.encode(content))).start();
			}
		} else if (requestCode == 200 && data != null && data.getData() != null) {
			Uri uri = data.getData();
			// The content URI is turned into a file path on the main thread before the upload
			// thread starts.
			new Thread(new CfImageUploadTask(this, CFPublishedActivity.getImagePath(uri, this))).start();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with registerReceiver in onCreate; a receiver still registered when the activity
		// is destroyed is leaked.
		unregisterReceiver(receiver);
	}

	/** 解析一页动态，格式同单条详情（m=18） */
	List<CfMainDto> parseList(String json) {
		// An empty Data array gives an empty list; any JSONException, including one from
		// parseItem, makes the whole page null rather than partial.
		List<CfMainDto> list = new ArrayList<CfMainDto>();
		try {
			JSONArray array = new JSONObject(json).getJSONArray("Data");
			for (int i = 0; i < array.length(); i++) {
				list.add(parseItem(array.getJSONObject(i)));
			}
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
		return list;
	}

	/**
	 * Id, Imgs, User, SNSData with its Comment, Prise and Proof arrays, and lstForwardContent are
	 * required and throw when missing; every other field uses opt* and falls back to "", 0 or
	 * false.
	 */
	private CfMainDto parseItem(JSONObject jo) throws JSONException {
		CfMainDto dto = new CfMainDto();
		dto.setId(jo.getString("Id"));
		dto.setName(jo.optString("Name"));
		dto.setCreatedDate(jo.optString("CreatedDate"));
		dto.setDescription(jo.optString("Description"));
		dto.setTypeId(jo.optInt("TypeId"));
		dto.setTypeName(jo.optString("TypeName"));
		dto.setUrl(jo.optString("Url"));
		dto.setCategoryCode(jo.optString("CategoryCode"));
		dto.setCategoryValue(jo.optString("CategoryValue"));
		dto.setCategoryLogo(jo.optString("CategoryLogo"));
		dto.setScoreRank(jo.optString("ScoreRank"));
		dto.setScoreDescription(jo.optString("ScoreDescription"));
		// An empty Imgs array gives a zero-length array, not null.
		JSONArray imgs = jo.getJSONArray("Imgs");
		String[] array = new String[imgs.length()];
		for (int j = 0; j < imgs.length(); j++) {
			array[j] = imgs.getString(j);
		}
		dto.setImgs(array);
		JSONObject u = jo.getJSONObject("User");
		CfUserDto user = new CfUserDto();
		// The feed owner's UserId is read as an int here, while comment, prise, proof and forward
		// user ids are kept as strings.
		user.setUserId(u.optInt("UserId"));
		user.setName(u.optString("Name"));
		user.setPicurl(u.optString("Picurl"));
		dto.setCfUserDto(user);
		JSONObject sns = jo.getJSONObject("SNSData");
		CfSNSDataDto snsData = new CfSNSDataDto();
		List<CfCommentDto> comments = new ArrayList<CfCommentDto>();
		JSONArray c = sns.getJSONArray("Comment");
		for (int j = 0; j < c.length(); j++) {
			CfCommentDto comment = new CfCommentDto();
			comment.setUserId(c.getJSONObject(j).optString("UserId"));
			comment.setUserName(c.getJSONObject(j).optString("UserName"));
			comment.setName(c.getJSONObject(j).optString("Name"));
			comments.add(comment);
		}
		List<CfPriseDto> prises = new ArrayList<CfPriseDto>();
		JSONArray p = sns.getJSONArray("Prise");
		for (int j = 0; j < p.length(); j++) {
			CfPriseDto prise = new CfPriseDto();
			prise.setUserId(p.getJSONObject(j).optString("UserId"));
			prise.setUserName(p.getJSONObject(j).optString("UserName"));
			prises.add(prise);
		}
		List<CfProofDto> proofs = new ArrayList<CfProofDto>();
		JSONArray f = sns.getJSONArray("Proof");
		for (int j = 0; j < f.length(); j++) {
			CfProofDto proof = new CfProofDto();
			proof.setUserId(f.getJSONObject(j).optString("UserId"));
			proof.setUserName(f.getJSONObject(j).optString("UserName"));
			proofs.add(proof);
		}
		snsData.setCfCommentDto(comments);
		snsData.setCfPriseDto(prises);
		snsData.setCfProofDto(proofs);
		dto.setCfSNSDataDto(snsData);
		List<CflstForwardContentDto> forwards = new ArrayList<CflstForwardContentDto>();
		JSONArray fw = jo.getJSONArray("lstForwardContent");
		// Each forward entry is copied field by field, keeping the server's order.
		for (int j = 0; j < fw.length(); j++) {
			CflstForwardContentDto forward = new CflstForwardContentDto();
			forward.setUserId(fw.getJSONObject(j).optString("UserId"));
			forward.setUserNameUserName(fw.getJSONObject(j).optString("UserName"));
			forward.setContent(fw.getJSONObject(j).optString("Content"));
			forward.setIsRoot(fw.getJSONObject(j).optBoolean("IsRoot"));
			forward.setRootId(fw.getJSONObject(j).optString("RootId"));
			forwards.add(forward);
		}
		dto.setCflstForwardContentDto(forwards);
		return dto;
	}
}
