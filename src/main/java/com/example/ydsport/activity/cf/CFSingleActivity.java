/*
 * Shows one circle post in a pull list. onCreate builds the detail request from the msgId extra,
 * and fetchDetail runs an ActivityRequestTask on a new thread. parseDetail turns the JSON reply
 * into one CfMainDto and appends it to mainList, which the FriendCircleAdapter displays. A comment
 * typed in CFWindowActivity comes back through onActivityResult, is URL-encoded into a request and
 * is sent by sendComment on another worker thread. mainHandler and listHandler are a
 * SingleResponseHandler and a CommentResponseHandler bound to this activity. A broadcast receiver
 * registered in initViews stays live until onDestroy.
 */
package com.example.ydsport.activity.cf;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;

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
import com.example.ydsport.utils.AppConfig;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.DialogUtil;
import com.example.ydsport.utils.LogUtils;
import com.example.ydsport.utils.ProgressDialogHelper;
import com.example.ydsport.view.PullListView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CFSingleActivity extends YDBaseActivity {

	PullListView listView;
	FriendCircleAdapter listAdapter;

	/**
	 * Passed to the FriendCircleAdapter in initViews; parseDetail appends the parsed post to this
	 * same list object.
	 */
	List<CfMainDto> mainList;

	Handler mainHandler = new SingleResponseHandler(this);
	String msgId;

	int pageIndex;
	int pageSize;
	ProgressDialogHelper loadingDialog;
	Handler listHandler = new CommentResponseHandler(this);

	/**
	 * Detail request URL built in initViews from the msgId extra; it stays null when the activity
	 * was started without extras.
	 */
	private String detailUrl;

	/**
	 * These four lists and snsData are created fresh on every parseDetail call and attached to the
	 * new CfMainDto before they are filled.
	 */
	private List<CflstForwardContentDto> forwardContents;

	private CfSNSDataDto snsData;

	private List<CfCommentDto> comments;

	private List<CfPriseDto> prises;

	private List<CfProofDto> proofs;

	/**
	 * Comment-posting URL, rebuilt on each onActivityResult that carries data.
	 */
	private String requestUrl;

	Application_ttd appContext;

	/**
	 * Text returned under the "send" key by the comment window.
	 */
	String sendContent;

	/**
	 * Created and registered in registerReceivers and unregistered in onDestroy; the pair must
	 * stay balanced, because unregisterReceiver throws for a receiver that is not registered.
	 */
	private SingleActivityReceiver refreshReceiver;

	/**
	 * 注销广播
	 */
	private void unregisterReceivers() {
		unregisterReceiver(refreshReceiver);
	}

	public void initViews() {
		loadingDialog = new ProgressDialogHelper(this);
		// The loading dialog is shown before any request starts; this method never closes it.
		loadingDialog.showDialog("");
		appContext = Application_ttd.getInstance();
		// Registering here, during onCreate, pairs with the unregister in onDestroy.
		registerReceivers();
		mainList = new ArrayList<CfMainDto>();

		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			// The msgId extra is appended unencoded after Id=; if the key is missing, getString
			// returns null and the text null is appended.
			String msg_id_detail = bundle.getString("msgId");
			detailUrl = AppConfig.baseUrl
					+ "/SportResult/sportresult.ashx?m=18&Id="
					+ msg_id_detail;
		}
		listView = (PullListView) findViewById(R.id.pullListView1);
		listAdapter = new FriendCircleAdapter(this, mainList, false);
		listView.setAdapter(listAdapter);

	}

	public void fetchDetail(String url) {
		// Each call starts a new thread for an ActivityRequestTask bound to this activity and url.
		new Thread(new ActivityRequestTask(this, url)).start();
	}

	/**
	 * 注册广播
	 */
	public void registerReceivers() {
		// Must run only once per activity: the field holds only the latest receiver, and onDestroy
		// unregisters only that one.
		refreshReceiver = new SingleActivityReceiver(this);
		IntentFilter itf = new IntentFilter();
		// Three actions share one receiver; SingleActivityReceiver decides what each one does.
		itf.addAction("com.example.ydsport.activity.cf.CFMainActivity");
		itf.addAction("com.example.ydsport.activity.cf.CFMainActivity.window");
		itf.addAction("prove");
		registerReceiver(refreshReceiver, itf);
	}

	/**
	 * 解析详情数据
	 * 
	 * @param json
	 */

	public void parseDetail(String json) {

		// Any missing key or wrong type makes a getX call throw JSONException, which jumps to the
		// alert below; because mainList.add is the last step, a failed parse adds nothing to the
		// list.
		try {
			JSONObject jo = new JSONObject(json);
			CfMainDto cfMainDto = new CfMainDto();

			// The empty lists are attached first and filled later through the DTO getters; the
			// fields here keep references to the same list objects that were passed in.
			snsData = new CfSNSDataDto();
			cfMainDto.setCfSNSDataDto(snsData);

			comments = new ArrayList<CfCommentDto>();
			prises = new ArrayList<CfPriseDto>();
			proofs = new ArrayList<CfProofDto>();
			forwardContents = new ArrayList<CflstForwardContentDto>();

			cfMainDto.setCflstForwardContentDto(forwardContents);
			snsData.setCfPriseDto(prises);
			snsData.setCfCommentDto(comments);
			snsData.setCfProofDto(proofs);

			// The User object is required, and UserId is read with getInt, which fails for a
			// non-numeric value.
			JSONObject obj = jo.getJSONObject("User");
			CfUserDto cfUserDto = new CfUserDto();
			cfUserDto.setUserId(obj.getInt("UserId"));
			cfUserDto.setName(obj.getString("Name"));
			LogUtils.printDebug("===========obj============"
					+ obj.getString("Name"));
			cfUserDto.setPicurl(obj.getString("Picurl"));
			cfUserDto.setDistance(obj.getString("Distance"));
			cfUserDto.setSex(obj.getString("Sex"));
			cfUserDto.setIsCoach(obj.getBoolean("IsCoach"));
			cfUserDto.setLoginDate(obj.getString("LoginDate"));
			cfUserDto.setIsFriend(obj.getBoolean("IsFriend"));
			cfMainDto.setCfUserDto(cfUserDto);
			LogUtils.printDebug("--------cfMain-----------------"
					+ cfMainDto.getCfUserDto().getName());

			JSONObject snsObject = jo.getJSONObject("SNSData");
			// The Comment, Proof and Prise arrays are each required under SNSData; an empty array
			// just leaves the matching list empty.
			JSONArray commentArray = snsObject.getJSONArray("Comment");
			for (int j = 0; j < commentArray.length(); j++) {
				JSONObject commentObj = commentArray.getJSONObject(j);
				CfCommentDto cfCommentDto = new CfCommentDto();
				cfCommentDto.setUserId(commentObj.getString("UserId"));
				cfCommentDto.setUserName(commentObj.getString("UserName"));
				cfCommentDto.setFace(commentObj.getString("Face"));
				cfCommentDto.setId(commentObj.getString("Id"));
				cfCommentDto.setName(commentObj.getString("Name"));
				cfCommentDto.setCreatedDate(commentObj
						.getString("CreatedDate"));
				cfCommentDto.setDescription(commentObj
						.getString("Description"));
				cfCommentDto.setTypeId(commentObj.getString("TypeId"));
				cfCommentDto.setTypeName(commentObj.getString("TypeName"));
				cfCommentDto.setUrl(commentObj.getString("Url"));
				cfMainDto.getCfSNSDataDto().getCfCommentDto().add(cfCommentDto);
			}

			JSONArray ProofArray = snsObject.getJSONArray("Proof");
			for (int j = 0; j < ProofArray.length(); j++) {
				JSONObject proofObj = ProofArray.getJSONObject(j);
				CfProofDto cfProofDto = new CfProofDto();
				cfProofDto.setUserId(proofObj.getString("UserId"));
				cfProofDto.setUserName(proofObj.getString("UserName"));
				cfProofDto.setFace(proofObj.getString("Face"));
				cfProofDto.setId(proofObj.getString("Id"));
				cfProofDto.setName(proofObj.getString("Name"));
				cfProofDto.setCreatedDate(proofObj.getString("CreatedDate"));
				cfProofDto.setDescription(proofObj.getString("Description"));
				cfProofDto.setTypeId(proofObj.getString("TypeId"));
				cfProofDto.setTypeName(proofObj.getString("TypeName"));
				cfProofDto.setUrl(proofObj.getString("Url"));
				cfMainDto.getCfSNSDataDto().getCfProofDto().add(cfProofDto);
				LogUtils.printDebug("========cfMainDto.getCfSNSDataDto().getCfProofDto()========================="+cfMainDto.getCfSNSDataDto().getCfProofDto().get(0).getId());

			}

			JSONArray PriseArray = snsObject.getJSONArray("Prise");
			for (int j = 0; j < PriseArray.length(); j++) {
				JSONObject priseObj = PriseArray.getJSONObject(j);
				CfPriseDto cfPriseDto = new CfPriseDto();
				cfPriseDto.setUserId(priseObj.getString("UserId"));
				cfPriseDto.setUserName(priseObj.getString("UserName"));
				cfPriseDto.setFace(priseObj.getString("Face"));
				cfPriseDto.setId(priseObj.getString("Id"));
				cfPriseDto.setName(priseObj.getString("Name"));
				cfPriseDto.setCreatedDate(priseObj.getString("CreatedDate"));
				cfPriseDto.setDescription(priseObj.getString("Description"));
				cfPriseDto.setTypeId(priseObj.getString("TypeId"));
				cfPriseDto.setTypeName(priseObj.getString("TypeName"));
				cfPriseDto.setUrl(priseObj.getString("Url"));
				cfMainDto.getCfSNSDataDto().getCfPriseDto().add(cfPriseDto);

			}

			// Forward entries are added in the order of the server array, each keeping its IsRoot
			// flag and RootId.
			JSONArray ForwardArray = jo.getJSONArray("lstForwardContent");
			for (int f = 0; f < ForwardArray.length(); f++) {
				JSONObject forwardObj = ForwardArray.getJSONObject(f);
				CflstForwardContentDto cflstF = new CflstForwardContentDto();
				cflstF.setUserId(forwardObj.getString("UserId"));
				cflstF.setUserNameUserName(forwardObj.getString("UserName"));
				cflstF.setContent(forwardObj.getString("Content"));
				cflstF.setIsRoot(forwardObj.getBoolean("IsRoot"));
				cflstF.setRootId(forwardObj.getString("RootId"));
				cfMainDto.getCflstForwardContentDto().add(cflstF);
			}

			cfMainDto.setScoreRank(jo.getString("ScoreRank"));
			cfMainDto.setCategoryCode(jo.getString("CategoryCode"));
			cfMainDto.setCategoryValue(jo.getString("CategoryValue"));
			cfMainDto.setScoreDescription(jo.getString("ScoreDescription"));
			cfMainDto.setId(jo.getString("Id"));
			cfMainDto.setName(jo.getString("Name"));
			cfMainDto.setCreatedDate(jo.getString("CreatedDate"));
			cfMainDto.setDescription(jo.getString("Description"));
			cfMainDto.setTypeId(jo.getInt("TypeId"));
			cfMainDto.setTypeName(jo.getString("TypeName"));
			cfMainDto.setUrl(jo.getString("Url"));
			cfMainDto.setCategoryLogo(jo.getString("CategoryLogo"));
			// Image names are copied into a String array of exactly the JSON length:
			// ["a.jpg","b.jpg"] gives length 2, and an empty Imgs gives a zero-length array rather
			// than null.
			JSONArray imgsArray = jo.getJSONArray("Imgs");
			String[] array = new String[imgsArray.length()];
			for (int j = 0; j < imgsArray.length(); j++) {
				array[j] = imgsArray.getString(j);
			}
			cfMainDto.setImgs(array);
			LogUtils.printDebug("================zuihou=================="
					+ cfMainDto.getCfUserDto().getName());
			// Appends to the shared list, so each successful call adds one more entry; two calls
			// give two posts.
			mainList.add(cfMainDto);

			LogUtils.printDebug("-------------list-----------------"
					+ mainList.get(0).getCfUserDto().getName());
		} catch (JSONException e) {
			e.printStackTrace();
			// A parse failure is shown to the user as a connection warning, and the dialog button
			// is wired to CancelClickListener.
			DialogUtil.showAlert(this, getResources().getString(R.string.connectwarn),
					getResources().getString(R.string.allright),
					new CancelClickListener(this));
		}

	}

	public void sendComment(String url) {
		// Like fetchDetail, starts a fresh thread on each call, here running a RefreshRequestTask
		// on the given URL.
		new Thread(new RefreshRequestTask(this, url)).start();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any result that carries an Intent triggers a post; requestCode and resultCode are not
		// checked, so result code 10 is not required.
		if (data != null) {
			Bundle bundle = data.getExtras();
			sendContent = bundle.getString("send");

			try {
				// The content is URL-encoded as UTF-8 so that spaces and Chinese text survive in
				// the query; for example "good run" becomes good+run.
				requestUrl = AppConfig.baseUrl
						+ "/SportResult/sportresult.ashx?m=2" + "&Id="
						+ msgId + "&Content="
						+ URLEncoder.encode(sendContent, "UTF-8");
				sendComment(requestUrl);
				System.out.println("--------------CfSingle  qingqiu-----------------");
			} catch (UnsupportedEncodingException e) {
				// Java always supports UTF-8, so this branch is not expected to run.
				e.printStackTrace();
			}

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registers with the app-wide Application_ttd activity list before building views.
		Application_ttd.getInstance().addActivity(this);
		setContentView(R.layout.cf_single);
		initViews();
		// Must follow initViews, which computes detailUrl.
		fetchDetail(detailUrl);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Matches the registration done in initViews.
		unregisterReceivers();
	}

}
