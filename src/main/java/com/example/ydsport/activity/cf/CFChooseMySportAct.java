/*
 * Builds a form for publishing a sport result from a list of item definitions fetched for one
 * category code. On creation it reads the title and code from the intent extras and adds the code
 * to the request URL. It then shows a loading dialog, starts LoadListTask on a background thread,
 * and binds the back, title and save views. buildItemViews turns each entry of sportDtos into one
 * inflated row inside pubLayout. It picks a spinner, a short score field, a free-text field or a
 * time picker by the entry's typeId, and the type-99 rows write into the shared noteText field.
 */
package com.example.ydsport.activity.cf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputFilter.LengthFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.activity.YDBaseActivity;
import com.example.ydsport.bean.CFSendMySportDto;
import com.example.ydsport.utils.AppConfig;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.RollProgressDialog;
import com.example.ydsport.utils.StringUtils;
import com.example.ydsport.view.ProgressDialog2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 发布运动
 */
public class CFChooseMySportAct extends YDBaseActivity{
	
	/** 发布项目列表 */
	private LinearLayout pubLayout;
	/** 请求地址 */
	String requestUrl = AppConfig.baseUrl+"/SportResult/sportresult.ashx?m=14";
	/**
	 * Created and shown in loadData before the background load starts.
	 */
	RollProgressDialog loadingDialog;
	/**
	 * These are fields for the whole screen rather than per row, so each holds one value however
	 * many rows are built.
	 */
	String nameText = "";
	String levelText = "";
	String markText = "";
	String noteText = "";
	String lastCode = "";
	String picText = "";
	String quotaText = "";
	String spName = "";
	int selectedA = 0;
	int selectedB = 0;
	int selectedC = 0;
	ProgressDialog2 progressDialog;
	/**
	 * Category code from the intent extras; readIntent also copies it into lastCode and the
	 * request URL.
	 */
	private String code;
	/**
	 * Created empty in readIntent, which runs before loadData and before any row is built.
	 */
	Map<Integer, String> indexToText;
	/**
	 * Item definitions that buildItemViews walks in order; that method reads the list without a
	 * null check, so it must be filled first.
	 */
	ArrayList<CFSendMySportDto> sportDtos;
	private TextView titleView;
	
	private LinearLayout backLayout;
	/**
	 * Set to this in readIntent; loadData and buildItemViews use it as the Context, so readIntent
	 * has to run first.
	 */
	Activity activity;
	/** 存在自定义运动项（类型99）时为true */
	boolean hasCustomItem = false;
	
	/** 提交按钮 */
	private LinearLayout saveLayout;
	private TextView timeView;
	
	/**
	 * The order matters: readIntent sets activity and code, which loadData needs for the dialog
	 * and the URL, and bindViews finds pubLayout, which rows are later added to.
	 */
	private void init() {
		readIntent();
		loadData();
		bindViews();
	}
	
	private void readIntent(){
		activity = this;
		Bundle bundle = getIntent().getExtras();
		spName = bundle.getString("SpName");
		code = bundle.getString("code");
		// For a code of A1 the URL ends in ?m=14&code=A1; readIntent runs once per activity, so
		// the code is appended only once.
		requestUrl = requestUrl + "&code=" + code;
		this.lastCode = code;
		this.indexToText = new HashMap<Integer, String>();
	}
	
	private void bindViews(){
		/** 返回 */
		backLayout = (LinearLayout)findViewById(R.id.commonListBak);
		backLayout.setOnClickListener(new BackClickListener3(this));
		
		titleView = (TextView)findViewById(R.id.commonListTitle);
		// When StringUtils.isNotEmpty rejects SpName, the fixed title is shown instead.
		if (StringUtils.isNotEmpty(spName)) {
			titleView.setText(spName);
		} else {
			titleView.setText("发布运动");
		}
		
		/** 保存布局 */
		saveLayout = (LinearLayout)findViewById(R.id.ll_save);
		/** 发布布局 */
		pubLayout=(LinearLayout)findViewById(R.id.ll_pub);
		/** 时间 */
		timeView = (TextView)findViewById(R.id.tv_time);
		
		
		saveLayout.setOnClickListener(new SubmitClickListener(this));
	}
	
	/**
	 * Needs sportDtos filled and pubLayout bound; it only appends rows, so a second call would add
	 * a second copy of every row.
	 */
	final void buildItemViews(){
	
		//为每个项目创建布局
		for (int i = 0; i < sportDtos.size(); i++) {
			// Copied into a final local so the listeners created for this row keep this row's
			// index.
			final int index = i;
			View itemView=LayoutInflater.from(activity).inflate(R.layout.cf_choose_my_sport_public,null);
			
			TextView titleView = (TextView)itemView.findViewById(R.id.tv_pub_left);
			final EditText publicEdit = (EditText)itemView.findViewById(R.id.et_pub);//普通文本
			final Spinner publicSpinner = (Spinner)itemView.findViewById(R.id.sp_pub);
			final TextView textView = (TextView)itemView.findViewById(R.id.tv_sp_pub);
			
			TextView desView = (TextView)itemView.findViewById(R.id.tv_pub);//描述
			
			RelativeLayout timeLayout = (RelativeLayout)itemView.findViewById(R.id.rl_sport_time);
			final TextView timeView2 = (TextView)itemView.findViewById(R.id.tv_pub_time);
			
			titleView.setVisibility(View.VISIBLE);
			titleView.setText(sportDtos.get(index).getTitle() + "：");
			//最为普通情况
			if (sportDtos.get(index).getTypeId() == 0) {
				// isResult 1 makes the choice the result (label shown, ID as value); otherwise the
				// matching ID from txtStrings joins the category code.
				final int k = sportDtos.get(index).getIsResult();//结果类型
				publicSpinner.setVisibility(View.VISIBLE);
				textView.setVisibility(View.GONE);
				desView.setVisibility(View.GONE);
				publicEdit.setVisibility(View.GONE);
				timeLayout.setVisibility(View.GONE);
				timeView2.setVisibility(View.GONE);
				//赋值
				final String[] nameStrings;
				final String[] txtStrings;//保存ID
				int z;
				// When the first entry has a non-empty inner list, each entry and inner item pair
				// becomes one option. Both arrays are sized as the outer count times the first
				// entry's inner count, so every entry is expected to have that many inner items.
				// With 2 entries of 3 inner items each there are 6 options, each labelled
				// content/msg and identified by value followed by rtCode.
				if (sportDtos.get(index).getLstArcheryBaseInfoList().size() > 0 && sportDtos.get(index).getLstArcheryBaseInfoList().get(0).getLstRt().size() > 0) {
					nameStrings = new String[sportDtos.get(index).getLstArcheryBaseInfoList().size()*sportDtos.get(index).getLstArcheryBaseInfoList().get(0).getLstRt().size()];
					txtStrings = new String[sportDtos.get(index).getLstArcheryBaseInfoList().size()*sportDtos.get(index).getLstArcheryBaseInfoList().get(0).getLstRt().size()];
					// Starts at -1 because it is incremented before each write, so the first
					// option lands at index 0.
					z = -1;
					for (int i2 = 0; i2 < sportDtos.get(index).getLstArcheryBaseInfoList().size(); i2++) {
						for (int j2 = 0; j2 < sportDtos.get(index).getLstArcheryBaseInfoList().get(i2).getLstRt().size(); j2++) {
							z++;
							nameStrings[z] = sportDtos.get(index).getLstArcheryBaseInfoList().get(i2).getContent() + "/" + sportDtos.get(index).getLstArcheryBaseInfoList().get(i2).getLstRt().get(j2).getMsg();
							txtStrings[z] = sportDtos.get(index).getLstArcheryBaseInfoList().get(i2).getValue() + sportDtos.get(index).getLstArcheryBaseInfoList().get(i2).getLstRt().get(j2).getRtCode();
						}
					}
				} else{
					nameStrings = new String[sportDtos.get(index).getLstArcheryBaseInfoList().size()];
					txtStrings = new String[sportDtos.get(index).getLstArcheryBaseInfoList().size()];
					for (int i2 = 0; i2 < sportDtos.get(index).getLstArcheryBaseInfoList().size(); i2++) {
						nameStrings[i2] = sportDtos.get(index).getLstArcheryBaseInfoList().get(i2).getContent();
						txtStrings[i2] = sportDtos.get(index).getLstArcheryBaseInfoList().get(i2).getValue();
					}
				}
				//创建ArrayAdapter
				ArrayAdapter ada = new ArrayAdapter<String>(activity,android.R.layout.simple_spinner_item, nameStrings);
				//设置下拉列表的风格
				ada.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				//将adapter 添加到spinner中
				publicSpinner.setAdapter(ada);
				// The listener gets both parallel arrays, so a selected position maps to its label
				// and its id.
				publicSpinner.setOnItemSelectedListener(new SpinnerSelectListener(this, k, nameStrings, txtStrings, index));
			} 
			//此情况为操作人员输入对应类型的数据
			else if (sportDtos.get(index).getTypeId() == 1) {
				publicEdit.setVisibility(View.VISIBLE);
				publicSpinner.setVisibility(View.GONE);
				textView.setVisibility(View.GONE);
				desView.setVisibility(View.VISIBLE);
				timeLayout.setVisibility(View.GONE);
				timeView2.setVisibility(View.GONE);
				desView.setText("*" + sportDtos.get(index).getDes());
				// Caps the typed score at 4 characters.
				InputFilter[] filter = {new LengthFilter(4)};
				publicEdit.setFilters(filter);
				publicEdit.addTextChangedListener(new ScoreTextWatcher(this, index));
			} else if (sportDtos.get(index).getTypeId() == 99) {
				// Set once any type-99 row exists and never cleared in this method.
				hasCustomItem=true;
				// With no options, the plain text view takes the spinner's place; the adapter
				// below is still attached to the hidden spinner.
				if (sportDtos.get(index).getLstArcheryBaseInfoList().size() == 0) {
					
					textView.setVisibility(View.VISIBLE);
					publicSpinner.setVisibility(View.GONE);
				} else {
					textView.setVisibility(View.GONE);
					publicSpinner.setVisibility(View.VISIBLE);
				}	
				timeLayout.setVisibility(View.GONE);
				timeView2.setVisibility(View.GONE);
				publicEdit.setVisibility(View.VISIBLE);
				publicEdit.setInputType(InputType.TYPE_CLASS_TEXT);
				// Free text is capped at 20 characters, against 4 for the score field.
				InputFilter[] filter = {new LengthFilter(20)};
				publicEdit.setFilters(filter);
				desView.setVisibility(View.VISIBLE);
				desView.setText("*" + sportDtos.get(index).getDes());
				publicEdit.addTextChangedListener(new TextWatcher() {
					
					@Override
					public void onTextChanged(CharSequence s, int start, int before,
							int count) {
						// noteText is one field for the whole screen, so with several type-99 rows
						// the last one edited wins.
						noteText = publicEdit.getText().toString();
					}
					@Override
					public void beforeTextChanged(CharSequence s, int start,
							int count, int after) {
					}
					@Override
					public void afterTextChanged(Editable s) {
					}
				});
				final String[] nameString = new String[sportDtos.get(index).getLstArcheryBaseInfoList().size()];
				final String[] txtString = new String[sportDtos.get(index).getLstArcheryBaseInfoList().size()];
				for (int i2 = 0; i2 < sportDtos.get(index).getLstArcheryBaseInfoList().size(); i2++) {
					nameString[i2] = sportDtos.get(index).getLstArcheryBaseInfoList().get(i2).getContent();
					txtString[i2] = sportDtos.get(index).getLstArcheryBaseInfoList().get(i2).getValue();
				}
				final ArrayAdapter ada1 = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, nameString);
				ada1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				publicSpinner.setAdapter(ada1);
				// Unlike the type-0 listener, this one gets no row index or result flag, only the
				// ids and labels.
				publicSpinner.setOnItemSelectedListener(new StadiumSelectListener(this, txtString, nameString));

			}
			//此情况为操作人员选择某一个时间
			else if (sportDtos.get(index).getTypeId() == 2) {
				publicEdit.setVisibility(View.GONE);
				desView.setVisibility(View.VISIBLE);
				desView.setText("*" + sportDtos.get(index).getDes());
				timeLayout.setVisibility(View.VISIBLE);
				timeView2.setVisibility(View.VISIBLE);
				
				publicSpinner.setVisibility(View.GONE);
				timeLayout.setOnClickListener(new TimePickerClickListener(this, timeView2));
			}
			// Rows whose typeId matches none of the branches are still added, with the layout's
			// default visibilities.
			pubLayout.addView(itemView);
		}
	}
	
	/**
	 * 获取列表数据
	 */
	private void loadData(){
		// Shown before the thread starts, so the screen is covered while LoadListTask runs.
		loadingDialog = new RollProgressDialog(activity);
		loadingDialog.show();
		new Thread(new LoadListTask(this)).start();
	}
	
	/**
	 * 界面处理
	 */
	Handler handler = new SportHandler(this);
	
	
	/**
	 * Registers with Application_ttd before inflating the layout; init must follow setContentView
	 * because bindViews looks views up by id.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Application_ttd.getInstance().addActivity(this);
		setContentView(R.layout.cf_chose_my_sport);
		init();
	}

	
	
}
