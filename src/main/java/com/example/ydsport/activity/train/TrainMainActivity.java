/*
 * Lists training partners in a view pager. setup registers a receiver for the "train" broadcast
 * action, hooks up the back button, creates the progress helper and binds TrainAdapter to an empty
 * dtos list. onCreate then shows the dialog and starts loading page 0 on a worker thread through
 * TrainPageLoader. parseTrains turns a JSON array into TrainMainDto objects, each with its sport
 * items and tags, and appends them to dtos. onDestroy unregisters the receiver.
 */
package com.example.ydsport.activity.train;

import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;

import com.example.ydsport.R;
import com.example.ydsport.activity.YDBaseActivity;
import com.example.ydsport.adapter.TrainAdapter;
import com.example.ydsport.bean.SportItem;
import com.example.ydsport.bean.Tag;
import com.example.ydsport.bean.TrainMainDto;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.ProgressDialogHelper;
import com.example.ydsport.view.MyJazzyViewPager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TrainMainActivity extends YDBaseActivity {
	
	private List<TrainMainDto> dtos;
	private List<SportItem> sportItems; 
	private List<Tag> tags;
	TrainAdapter adapter;
	private MyJazzyViewPager viewPager;
	private TrainRefreshReceiver trainReceiver;
	ProgressDialogHelper progressHelper;
	private LinearLayout backLayout;
	
	int currentPage=0;
	
	Handler handler=new TrainMainHandler(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Application_ttd.getInstance().addActivity(this);
		setContentView(R.layout.train_main);
		setup();
		progressHelper.showDialog("");
		loadPage(0);
	}
	
	/**
	 * progressHelper has to be created here before onCreate calls showDialog. dtos is created
	 * before the adapter, so it is the same list object that was given to TrainAdapter, and
	 * parseTrains appends to it.
	 */
	public void setup(){
		registerTrainReceiver();	
		backLayout=(LinearLayout) findViewById(R.id.commonListBak);
		backLayout.setOnClickListener(new TrainMainCloseListener(this));
		progressHelper=new ProgressDialogHelper(this);
		dtos=new ArrayList<TrainMainDto>();
		viewPager = (MyJazzyViewPager) findViewById(R.id.id_viewPager);		
		adapter=new TrainAdapter(this, dtos, (viewPager));	
		viewPager.setAdapter(adapter);
	}
	
	/**
	 * Each call starts a separate thread that runs TrainPageLoader with this activity and
	 * pageIndex.
	 */
	public void loadPage(int  pageIndex){
		new Thread(new TrainPageLoader(this,pageIndex)).start();
	}
	
	/**
	 * Expects a top-level JSON array of objects, each with the scalar keys read below plus
	 * "SportItem" and "Tag" arrays. A missing key or a wrong type throws JSONException, which is
	 * caught and printed. Objects before the failing one stay in dtos, while the failing one and
	 * every later one are dropped.
	 */
	public void parseTrains(String s){
		try {
			JSONArray jsonArray=new JSONArray(s);
			
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject object= jsonArray.getJSONObject(i);
				TrainMainDto dto=new  TrainMainDto();
				dto.setCreatedDate(object.getString("CreatedDate"));
				dto.setDescription(object.getString("Description"));
				dto.setId(object.getInt("Id"));
				dto.setIsVerify(object.getInt("IsVerify"));
				dto.setName(object.getString("Name"));
				dto.setTypeId(object.getInt("TypeId"));
				dto.setTypeName(object.getString("TypeName"));
				dto.setUrl(object.getString("Url"));
				// These fields are replaced for each element, so after the loop they point to the
				// last element's lists.
				sportItems=new ArrayList<SportItem>();
				tags=new ArrayList<Tag>();
				dto.setListSportItem(sportItems);
				dto.setListTag(tags);
				
				JSONArray jsonArraySportItem=object.getJSONArray("SportItem");
				for (int j = 0; j < jsonArraySportItem.length(); j++) {
					JSONObject objectSportItem= jsonArraySportItem.getJSONObject(j);
					SportItem sportItem=new SportItem();
					sportItem.setCreatedDate(objectSportItem.getString("CreatedDate"));
					sportItem.setDescription(objectSportItem.getString("Description"));
					sportItem.setId(objectSportItem.getInt("Id"));
					sportItem.setName(objectSportItem.getString("Name"));
					sportItem.setTypeId(objectSportItem.getInt("TypeId"));
					sportItem.setTypeName(objectSportItem.getString("TypeName"));
					sportItem.setUrl(objectSportItem.getString("Url"));
					dto.getListSportItem().add(sportItem);
				}
				
				JSONArray jsonArrayTag=object.getJSONArray("Tag");
				for (int k = 0; k < jsonArrayTag.length(); k++) {
					JSONObject objectTag= jsonArrayTag.getJSONObject(k);
					Tag tag=new Tag();
					tag.setCreatedDate(objectTag.getString("CreatedDate"));
					tag.setDescription(objectTag.getString("Description"));
					tag.setId(objectTag.getInt("Id"));
					tag.setName(objectTag.getString("Name"));
					tag.setTypeId(objectTag.getInt("TypeId"));
					tag.setTypeName(objectTag.getString("TypeName"));
					tag.setUrl(objectTag.getString("Url"));
					dto.getListTag().add(tag);
				}

				// The dto is added only after both nested arrays parse, so a partly filled dto
				// never reaches the list.
				dtos.add(dto);
			}
		} catch (JSONException e1) {
			e1.printStackTrace();
		}		
	}	
	
	/**
	 * The receiver only gets broadcasts whose action is exactly "train". It stays registered until
	 * onDestroy.
	 */
	public void registerTrainReceiver(){
		trainReceiver=new TrainRefreshReceiver(this);
		IntentFilter filter=new IntentFilter();	
		filter.addAction("train");
		this.registerReceiver(trainReceiver, filter);
	}
	
	private void unregisterTrainReceiver() {
		this.unregisterReceiver(trainReceiver);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterTrainReceiver();
		System.gc();
	}
}
