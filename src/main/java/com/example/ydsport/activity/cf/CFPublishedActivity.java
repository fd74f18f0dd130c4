/*
 * Builds a new feed post from typed text, selected photos and values passed in the launching
 * intent, then hands it off by broadcast instead of posting it here. onCreate runs initIntentData,
 * initFunItems and initViews in that order, then checkLogin. checkLogin either sends the user to
 * LoginActivity or, for an ACTION_SEND share intent, swaps the photo grid for a preview of the
 * shared title, image and link. Selected photo paths live in CFSharedState lists that this screen
 * reads and that finishAndClear empties when the user sends or backs out. Camera results and the
 * visibility picker come back through onActivityResult with request codes 0 and 100.
 */
package com.example.ydsport.activity.cf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.ydsport.R;
import com.example.ydsport.activity.YDBaseActivity;
import com.example.ydsport.activity.login.LoginActivity;
import com.example.ydsport.bean.CfCommentDto;
import com.example.ydsport.bean.CfMainDto;
import com.example.ydsport.bean.CfPriseDto;
import com.example.ydsport.bean.CfProofDto;
import com.example.ydsport.bean.CfSNSDataDto;
import com.example.ydsport.bean.CfUserDto;
import com.example.ydsport.bean.CflstForwardContentDto;
import com.example.ydsport.bean.FunItem;
import com.example.ydsport.utils.ActionSheetDialog;
import com.example.ydsport.utils.AppConfig;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.BitmapUtil;
import com.example.ydsport.utils.DeviceUtils;
import com.example.ydsport.utils.LogUtils;
import com.example.ydsport.utils.RollProgressDialog;
import com.example.ydsport.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class CFPublishedActivity extends YDBaseActivity {
	Activity activity;
	private ImageView shareImage;
	private TextView shareText,mySportText,permissionText;
	private LinearLayout powerLayout;

	private LinearLayout shareLayout, backLayout, parentLayout, sendLayout,
			mySportLayout;
	private GridView gridView;

	/**
	 * This is the shared list itself, not a copy, so paths added in onActivityResult or by other
	 * screens appear here, and the clear() in finishAndClear empties this field as well.
	 */
	private ArrayList<String> imagePaths = CFSharedState.selectedImagePaths;

	private ArrayList<FunItem> funItems;

	private Bundle intentExtras;

	ImageGridAdapter imageAdapter;

	EditText commentEdit;

	RollProgressDialog loadingDialog;
	/**
	 * initIntentData appends the device id to this value at start-up.
	 */
	private static String sessionKey = AppConfig.imageUploadUrl;
	private String content = "";
	private String categoryCode = "";
	private String stadiumId = "";
	private String stadiumName = "";
	private String result = "";

	// 图片发送
	Handler handler = new PublishHandler(this);
	String apiUrl = AppConfig.sportResultUrl;
	String imagePathsJoined = "";
	String commentText = "";
	String pageLink;
	// 谁可以看：0 保密，1 仅好友，2 任何人
	int visibility = 2;

	/**
	 * openCamera fills this before the camera starts, and onActivityResult reads it back, because
	 * the capture result itself is not used to find the file.
	 */
	private String cameraImagePath = "";

	/* 生成保存文件的路径 */
	public static Uri createImageUri(Context context) {
		// Inserts a JPEG row into MediaStore, named with the current time in yyyyMMdd_HHmmss form,
		// and returns its uri so the camera writes into that row's file. External storage is used
		// when mounted, internal storage otherwise.
		String status = Environment.getExternalStorageState();
		SimpleDateFormat timeFormatter = new SimpleDateFormat(
				"yyyyMMdd_HHmmss", Locale.CHINA);

		long time = System.currentTimeMillis();
		String imageName = timeFormatter.format(new Date(time));
		// ContentValues是我们希望这条记录被创建时包含的数据信息
		ContentValues values = new ContentValues(3);
		values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, imageName);
		values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, time);
		values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");
		// 判断是否有SD卡,如果有则使用存储到SD卡
		Uri uri;
		if (status.equals(Environment.MEDIA_MOUNTED)) {
			uri = context.getContentResolver().insert(
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
		} else {
			uri = context.getContentResolver().insert(
					MediaStore.Images.Media.INTERNAL_CONTENT_URI, values);
		}
		Log.e("tag", "生成的照片输出路径：" + uri.toString());
		return uri;
	}

	/*
	 * 获取绝对路径
	 */
	public static String getImagePath(Uri uri, Context context) {
		// Reads the DATA column from the first row the uri resolves to. If the query returns no
		// cursor, the empty string is returned.
		String imagePath = "";
		ContentResolver cr = context.getContentResolver();
		String[] cols = { MediaStore.Images.Media.DATA };
		String where = null;
		String[] args = null;
		Cursor cursor = cr.query(uri, cols, where, args, null);
		if (cursor != null) {
			// Only logs the column names; the result does not depend on this loop.
			for (int i = 0; i < cursor.getColumnNames().length; i++) {
				Log.i("tag", "cursor = " + cursor.getColumnNames()[i]);
			}
			int column_index = cursor
					.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			cursor.moveToFirst();
			imagePath = cursor.getString(column_index);
			cursor.close();
		}
		return imagePath;
	}

	/**
	 * Fills the share preview and pageLink from the text, subject and stream extras of a share
	 * intent. Each extra is used only when present.
	 */
	private void handleShareIntent(Intent shareIntent) {

		// 获取单条文本数据
		String sharedText = shareIntent.getStringExtra(Intent.EXTRA_TEXT);

		if (StringUtils.isNotEmpty(sharedText)) {
			LogUtils.printDebug("---sharedText---" + sharedText);
			LogUtils.printDebug("---EXTRA_HTML_TEXT---"
					+ shareIntent.getStringExtra(Intent.EXTRA_HTML_TEXT));
		}
		// 取得标题
		String sharedTitle = shareIntent.getStringExtra(Intent.EXTRA_SUBJECT);

		// 取得单个图片数据
		Uri sharedimageUri = (Uri) shareIntent
				.getParcelableExtra(Intent.EXTRA_STREAM);
		if (StringUtils.isNotEmpty(sharedText)) {
			// Everything from the first "http" to the end of the text becomes pageLink, so words
			// before the link are dropped and anything after it is kept. sendFeed later lets a
			// sport post with no photos through when pageLink is set.
			int index = sharedText.indexOf("http");
			if (index != -1) {
				String ex_page_lnk = sharedText.substring(index);
				pageLink = ex_page_lnk;
				LogUtils.printDebug("---ex_page_lnk---" + ex_page_lnk);
			}
		}
		if (sharedimageUri != null) {
			// 取得的是图片的Uri地址才能正常取值
			LogUtils.printDebug("---sharedimageUri---" + sharedimageUri.toString());
			// The shared image is decoded and then shrunk by BitmapUtil before it is shown.
			Bitmap old = BitmapUtil.getBitmapFromUri(sharedimageUri, activity);
			Bitmap reduceSize = BitmapUtil.reduceBitmap(old);
			shareImage.setImageBitmap(reduceSize);
		}

		if (StringUtils.isNotEmpty(sharedTitle)) {
			LogUtils.printDebug("---sharedTitle---" + sharedTitle);
			shareText.setText(sharedTitle);
			// Prefilling the comment with the title lets sendFeed's non-empty check pass without
			// any typing.
			commentEdit.setText(sharedTitle);
		}
	}

	private void initAll() {
		// initIntentData must run first, because it sets activity and intentExtras, which
		// initFunItems' dialog and initViews both use.
		initIntentData();
		initFunItems();
		initViews();
	}

	private void initIntentData() {
		activity = this;
		intentExtras = new Bundle();
		// The Bundle created above is replaced at once. intentExtras is null when the intent
		// carries no extras, and then the fields keep their empty defaults; a missing key sets its
		// field to null rather than "".
		intentExtras = getIntent().getExtras();
		if (intentExtras != null) {
			content = intentExtras.getString("content");
			categoryCode = intentExtras.getString("CategoryCode");
			stadiumId = intentExtras.getString("StadiumId");
			stadiumName = intentExtras.getString("StadiumName");
			result = intentExtras.getString("Result");
		}
		sessionKey += DeviceUtils.getDeviceId(activity);
		loadingDialog = new RollProgressDialog(activity);
	}

	private void initFunItems() {

		funItems = new ArrayList<FunItem>();
		// The action sheet lists the items in insertion order: camera first, then album.
		FunItem takePhoto = new FunItem("照相", new TakePhotoListener(this));
		funItems.add(takePhoto);
		FunItem pickFromAlbum = new FunItem("从相册获取 ",
				new PickAlbumListener(this));
		funItems.add(pickFromAlbum);
	}

	final void showChooseDialog() {
		new ActionSheetDialog(activity, funItems).show();
	}

	private void initViews() {
		permissionText = (TextView)findViewById(R.id.all);
		backLayout = (LinearLayout) findViewById(R.id.commonListBak);
		backLayout.setOnClickListener(new BackClickListener(this));
		
		powerLayout = (LinearLayout) findViewById(R.id.ll_power);
		commentEdit = (EditText) findViewById(R.id.et_comment);
		shareLayout = (LinearLayout) findViewById(R.id.ll_share);
		shareText = (TextView) findViewById(R.id.tv_share);
		shareImage = (ImageView) findViewById(R.id.iv_share);

		parentLayout = (LinearLayout) findViewById(R.id.ll_parent);
		parentLayout.setOnTouchListener(new ParentTouchListener(this));
		gridView = (GridView) findViewById(R.id.noScrollgridview);
		gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		gridView.setOnTouchListener(new GridTouchListener(this));

		// update() runs before setAdapter so the grid starts with the current contents of the
		// shared path list.
		imageAdapter = new ImageGridAdapter(this, this);
		imageAdapter.update();
		gridView.setAdapter(imageAdapter);
		gridView.setOnItemClickListener(new GridItemClickListener(this));

		sendLayout = (LinearLayout) findViewById(R.id.ll_send);
		sendLayout.setOnClickListener(new SendClickListener(this));

		// 我的运动
		mySportLayout = (LinearLayout) findViewById(R.id.ll_my_sport);
		mySportLayout.setOnClickListener(new MySportClickListener(this));
		mySportText = (TextView) findViewById(R.id.tv_my_sport);
		// content is shown only when extras exist; otherwise the label keeps its layout text.
		if (intentExtras != null) {
			mySportText.setText(content);
		}
		
		powerLayout.setOnClickListener(new PowerClickListener(this));
	}

	/**
	 * Builds a CfMainDto from the comment, the intent values and the selected photos, and
	 * broadcasts it under a custom action. Nothing is uploaded here. An empty comment only shows a
	 * toast.
	 */
	final void sendFeed() {
		Intent cfIntent = new Intent("com.ydsport.action.cf.create.feed");
		CfMainDto cfMainDto = new CfMainDto();
		commentText = commentEdit.getText().toString();
		if (!StringUtils.isEmpty(commentText)) {
			cfMainDto.setMsCategoryCode(categoryCode);
			cfMainDto.setMsResult(result);
			cfMainDto.setMsStadiumId(stadiumId);
			cfMainDto.setMsStadiumName(stadiumName);
			// A non-empty result marks this as a sport post (1); otherwise it is 0.
			cfMainDto.setMsSport(StringUtils.isEmpty(result) ? 0 : 1);
			cfMainDto.setDescription(commentText);
			// The id is the negated current time as a string; for example, a time of 1234 gives
			// "-1234".
			cfMainDto.setId(-System.currentTimeMillis() + "");
			cfMainDto.setTypeId(1);
			cfMainDto.setCanNotPraise(true);
			// The paths are copied into a new array so that clearing the shared list in
			// finishAndClear does not change the dto being broadcast.
			String[] imgsStrings = new String[CFSharedState.selectedImagePaths.size()];
			for (int i = 0; i < CFSharedState.selectedImagePaths.size(); i++) {
				imgsStrings[i] = CFSharedState.selectedImagePaths.get(i);
			}
			// A sport post needs at least one photo unless a shared page link stands in for it;
			// otherwise the method stops after a toast and sends nothing.
			if (cfMainDto.getMsSport() == 1 && imgsStrings.length <= 0) {
				if (StringUtils.isEmpty(pageLink)) {
					Toast.makeText(activity, "请选择照片", Toast.LENGTH_SHORT).show();
					return;
				}

			}
			cfMainDto.setImgs(imgsStrings);
			// ex_page_lnk
			cfMainDto.setEx_page_lnk(pageLink);
			// cfLVCategoryDtoList
			cfMainDto.setCategoryCode("");
			cfMainDto.setCategoryValue("");
			// cflstForwardContentDtoList
			ArrayList<CflstForwardContentDto> cflstForwardContentDtoList = new ArrayList<CflstForwardContentDto>();
			CflstForwardContentDto cflstForwardContentDto = new CflstForwardContentDto();
			cflstForwardContentDto.setContent("");
			cflstForwardContentDto.setIsRoot(false);
			cflstForwardContentDto.setRootId("");
			cflstForwardContentDto.setUserId("");
			cfMainDto.setCflstForwardContentDto(cflstForwardContentDtoList);
			// CfSNSDataDto
			CfSNSDataDto cfSNSDataDto = new CfSNSDataDto();
			// cfCommentDtoList
			ArrayList<CfCommentDto> cfCommentDtoList = new ArrayList<CfCommentDto>();
			CfCommentDto cfCommentDto = new CfCommentDto();
			cfCommentDto.setCreatedDate("");
			cfCommentDto.setDescription("");
			cfCommentDto.setFace("");
			cfCommentDto.setId("");
			cfCommentDto.setName("");
			cfCommentDto.setTypeId("");
			cfCommentDto.setTypeName("");
			cfCommentDto.setUrl("");
			cfCommentDto.setUserId("");
			cfCommentDto.setUserName("");
			cfSNSDataDto.setCfCommentDto(cfCommentDtoList);

			// cfPraiseDtoList
			ArrayList<CfPriseDto> cfPraiseDtoList = new ArrayList<CfPriseDto>();
			// cfProofDtoList
			ArrayList<CfProofDto> cfProofDtoList = new ArrayList<CfProofDto>();
			CfPriseDto cfPriseDto = new CfPriseDto();
			cfPriseDto.setCreatedDate("");
			cfPriseDto.setDescription("");
			cfPriseDto.setFace("");
			cfPriseDto.setId("");
			cfPriseDto.setName("");
			cfPriseDto.setTypeId("");
			cfPriseDto.setTypeName("");
			cfPriseDto.setUrl("");
			cfPriseDto.setUserId("");
			cfPriseDto.setUserName("");
			cfSNSDataDto.setCfPriseDto(cfPraiseDtoList);
			cfSNSDataDto.setCfProofDto(cfProofDtoList);

			cfMainDto.setCfSNSDataDto(cfSNSDataDto);

			// cfUserDto
			CfUserDto cfUserDto = new CfUserDto();
			cfUserDto.setDistance("");
			cfUserDto.setIsCoach(false);
			cfUserDto.setIsFriend(false);
			cfUserDto.setLoginDate("");
			cfUserDto.setLstSportItem(new String[] {});
			cfUserDto.setName(Application_ttd.getInstance().userName);
			cfUserDto.setPicurl(Application_ttd.getInstance().avatarUrl);
			cfUserDto.setSex("");
			cfUserDto.setUserId(0);
			cfMainDto.setCfUserDto(cfUserDto);

			cfMainDto.setScoreDescription("");
			cfMainDto.setScoreRank("");
			cfMainDto.setStatus(1);
			cfMainDto.setTypeId(1);
			cfMainDto.setTypeName("");
			cfMainDto.setUrl("");
			cfIntent.putExtra("cfMainDto", cfMainDto);
			// feedLocation is set before the broadcast so a receiver can read the chosen
			// visibility (0, 1 or 2) together with the dto.
			Application_ttd.getInstance().feedLocation = visibility;
			sendBroadcast(cfIntent);
			finishAndClear();
		} else {
			Toast.makeText(activity, "说点什么吧", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Joins the selected paths with "|" (for example [a.jpg, b.jpg] gives "a.jpg|b.jpg"), strips
	 * double quotes, shows the loading dialog, and then runs PublishTask on a new thread. An empty
	 * comment stops this with a toast.
	 */
	final void uploadImages() {
		commentText = commentEdit.getText().toString();
		if (StringUtils.isEmpty(commentText)) {
			Toast.makeText(activity, "说点什么吧", Toast.LENGTH_SHORT).show();
		} else {
			loadingDialog.show();

			if (imagePaths != null && imagePaths.size() > 0) {
				StringBuffer buffer = new StringBuffer();
				for (int i = 0; i < imagePaths.size(); i++) {
					// "|" goes after every path except the last, so there is no trailing
					// separator.
					if (i != imagePaths.size() - 1) {
						buffer.append(imagePaths.get(i) + "|");
					} else {
						buffer.append(imagePaths.get(i));
					}
				}
				imagePathsJoined = buffer.toString();
				imagePathsJoined = imagePathsJoined.replaceAll("\"", "");
				Log.e("tag", "---buffer-----" + imagePathsJoined);
			}

			new Thread(new PublishTask(this)).start();
		}
	}

	/**
	 * Resets the shared selection state (items, paths and processed count) so the next opening of
	 * the picker starts empty. It runs after both sending and the back key.
	 */
	final void finishAndClear() {
		finish();
		CFSharedState.selectedItems.clear();
		CFSharedState.selectedImagePaths.clear();
		CFSharedState.processedCount = 0;

	}

	/**
	 * Redirects to LoginActivity and finishes if the service is not running or the session key is
	 * empty. Only when both checks pass is a share intent handled.
	 */
	private void checkLogin() {
		boolean isRunning = LoginActivity.isYdServiceRunning(activity);
		if (!isRunning) {
			Intent intent = new Intent(activity, LoginActivity.class);
			startActivity(intent);
			finish();
			return;
		}
		if (StringUtils.isEmpty(Application_ttd.getInstance().sessionKey)) {
			Intent intent = new Intent(activity, LoginActivity.class);
			startActivity(intent);
			LogUtils.printDebug("---token----" + Application_ttd.getInstance().sessionKey);
			LogUtils.printDebug("-------还没启动过程序");
			finish();
		} else {
			Intent intent = getIntent();
			String action = intent.getAction();
			// 文字，图片，
			String type = intent.getType();
			// Share mode needs both ACTION_SEND and a MIME type; any other launch keeps the photo
			// grid.
			if (Intent.ACTION_SEND.equals(action) && type != null) {
				shareLayout.setVisibility(View.VISIBLE);
				gridView.setVisibility(View.GONE);
				handleShareIntent(intent);
			}
		}
	}

	/***
	 * 使用照相机获取照片
	 */
	public void openCamera() {
		// 激活相机
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// The file path is resolved before the camera launches so onActivityResult can add it
		// under request code 0.
		Uri uri = createImageUri(this);
		cameraImagePath = getImagePath(uri, this);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
		startActivityForResult(intent, 0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 0:
			// Caps the selection at 9 photos, and a cancelled capture adds nothing.
			if (CFSharedState.selectedImagePaths.size() < 9 && resultCode == RESULT_OK) {
				CFSharedState.selectedImagePaths.add(cameraImagePath);
			}
			break;
		case 100:
			// Result codes 100 to 102 map to visibility 0 to 2 (for example, 101 gives 1, friends
			// only). Any other code leaves both visibility and the label unchanged.
			if (resultCode >= 100 && resultCode <= 102) {
				visibility = resultCode - 100;
			}
			if (resultCode == 100) { // 保密
				permissionText.setText("保密");
			}else if(resultCode == 101){//仅好友
				permissionText.setText("仅好友");
			}else if(resultCode == 102){//任何人
				permissionText.setText("任何人");
			}
		}
	}

	@Override
	public void onBackPressed() {
		finishAndClear();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Application_ttd.getInstance().addActivity(this);
		LogUtils.printDebug("---------onCreate----------->>>>>>>>>>>");
		setContentView(R.layout.cf_activity_selectimg);
		initAll();
		// checkLogin runs after initAll because share mode changes shareLayout and gridView, which
		// initViews looks up.
		checkLogin();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		LogUtils.printDebug("---------onCreate-------------------onDestroy-->>>>>>>>>>>");
	}

	@Override
	protected void onPause() {
		super.onPause();
		LogUtils.printDebug("---------onCreate-onPause---------->>>>>>>>>>>");
	}

	@Override
	protected void onRestart() {
		// Refreshes the grid when this screen comes back into view, for example after the album
		// screen, because the shared path list may have changed meanwhile.
		imageAdapter.update();
		super.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		LogUtils.printDebug("---------onCreate--------onResume--->>>>>>>>>>>");
	}

}
