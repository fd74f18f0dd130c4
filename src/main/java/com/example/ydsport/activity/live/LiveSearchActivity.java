/*
 * Live search screen. On creation it wires a pull list to searchResults, sets up five filter tabs
 * and a settings image, builds the first search URL and starts a background load.
 * LiveSearchHandler feeds search responses to parseSearchList and then refreshes searchAdapter.
 * Tapping the settings image sets cityUrl and starts a city/time load, whose JSON
 * parseCityTimeList turns into cityTimes entries. Within this class the tabs only change
 * highlighting.
 */
package com.example.ydsport.activity.live;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.activity.YDBaseActivity;
import com.example.ydsport.adapter.LiveSearchResultAdapter;
import com.example.ydsport.bean.ActionCityDto;
import com.example.ydsport.bean.CityTimeDto;
import com.example.ydsport.bean.LiveSearchDto;
import com.example.ydsport.utils.AppConfig;
import com.example.ydsport.view.PullListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LiveSearchActivity extends YDBaseActivity implements View.OnClickListener{
	private PullListView listView;
	String searchUrl;
	String cityUrl;
	/**
	 * Handed to searchAdapter at construction; parseSearchList appends to this same list object
	 * and never replaces it.
	 */
	private List<LiveSearchDto> searchResults;
	LiveSearchResultAdapter searchAdapter;
	/**
	 * Holds one CityTimeDto per top-level element of the city/time response, appended by
	 * parseCityTimeList.
	 */
	List<CityTimeDto> cityTimes;
	private ImageView settingImage;
	LinearLayout cityTimeLayout;
	LinearLayout timeLayout;
	List<TextView> cityTextViews;
	List<TextView> timeTextViews;
	/**
	 * Both handlers are created in field initializers, while the activity is being constructed, so
	 * they bind to that thread's Looper, the main thread, before onCreate runs.
	 */
	Handler searchHandler = new LiveSearchHandler(this);
	Handler cityHandler = new LiveCityHandler(this);
	private LinearLayout searchLayout1;
	private TextView searchText1;
	private LinearLayout searchLayout2;
	private TextView searchText2;
	private LinearLayout searchLayout3;
	private TextView searchText3;
	private LinearLayout searchLayout4;
	private TextView searchText4;
	private LinearLayout searchLayout5;
	private TextView searchText5;
	/**
	 * Must run after setContentView, because every findViewById here reads the live_search layout.
	 * The lists are created before the adapter so it is never given null.
	 */
	public void initViews() {
		cityTextViews = new ArrayList<TextView>();
		timeTextViews = new ArrayList<TextView>();
		listView = (PullListView) this.findViewById(R.id.pullListView1);
		searchResults = new ArrayList<LiveSearchDto>();
		cityTimes = new ArrayList<CityTimeDto>();
		searchAdapter = new LiveSearchResultAdapter(this, searchResults);
		listView.setAdapter(searchAdapter);
		

		cityTimeLayout = (LinearLayout) this.findViewById(R.id.ll_time_city);
		timeLayout = (LinearLayout) this.findViewById(R.id.ll_time_time);
		
		searchLayout1 = (LinearLayout) findViewById(R.id.ll_search1);
		searchLayout2 = (LinearLayout) findViewById(R.id.ll_search2);
		searchLayout3 = (LinearLayout) findViewById(R.id.ll_search3);
		searchLayout4 = (LinearLayout) findViewById(R.id.ll_search4);
		searchLayout5 = (LinearLayout) findViewById(R.id.ll_search5);
		
		searchLayout1.setOnClickListener(this);
		searchLayout2.setOnClickListener(this);
		searchLayout3.setOnClickListener(this);
		searchLayout4.setOnClickListener(this);
		searchLayout5.setOnClickListener(this);
		
		searchText1 = (TextView) this.findViewById(R.id.tv_search1);
		searchText2 = (TextView) this.findViewById(R.id.tv_search2);
		searchText3 = (TextView) this.findViewById(R.id.tv_search3);
		searchText4 = (TextView) this.findViewById(R.id.tv_search4);
		searchText5 = (TextView) this.findViewById(R.id.tv_search5);
		  
		settingImage = (ImageView) this.findViewById(R.id.seth);
		settingImage.setOnClickListener(this);
		
		// First query: m=6, city_id 2 and start index 0, with year and keyword left blank.
		searchUrl = AppConfig.baseUrl + "/Video/Live.ashx?"
				+ "m=6&"
				+ "city_id=2"+"&"
				+ "year="+""+"&"
				+ "keyword="+""+"&"
				+ "startindex=0";
		// Started last, once searchAdapter and the views exist.
		loadSearchList();
	}

	/**
	 * Reads the "Data" array and appends one LiveSearchDto per element; nothing is cleared, so
	 * repeated calls add up rows. A missing key or wrong type stops the loop at that element: with
	 * three items whose second lacks "Venue", only the first is kept, and the exception is only
	 * logged.
	 */
	public void parseSearchList(String str) {
		try {
			JSONObject jsonObject = new JSONObject(str);
			JSONArray array = jsonObject.getJSONArray("Data");
			for (int i = 0; i < array.length(); i++) {
				JSONObject itemObject=array.getJSONObject(i);
				LiveSearchDto liveSearchDto = new LiveSearchDto();
				liveSearchDto.setDefaultImgUrl(itemObject.getString("DefaultImgUrl"));
				liveSearchDto.setDescription(itemObject.getString("Description"));
				liveSearchDto.setId(itemObject.getInt("Id"));
				liveSearchDto.setName(itemObject.getString("Name"));
				liveSearchDto.setTypeId(itemObject.getInt("TypeId"));
				liveSearchDto.setVenue(itemObject.getString("Venue"));
				searchResults.add(liveSearchDto);
			}	
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	public void loadSearchList() {
		// TimeListLoader is given this activity and runs on a new thread, keeping the request off
		// the UI thread.
		Runnable loadTask = new TimeListLoader(this);
		new Thread(loadTask).start();
	}
	/**
	 * Expects a top-level JSON array; each element's "Data" array becomes one CityTimeDto, whose
	 * city list starts empty and is then filled. If element k fails, its partial DTO is dropped,
	 * because cityTimes.add runs only after the inner loop, but earlier elements stay.
	 */
	public void parseCityTimeList(String str) {
		try {
			JSONArray array = new JSONArray(str);
			for(int i=0;i<array.length();i++){
				JSONObject jsonObject = array.getJSONObject(i);
				JSONArray cityTimeArray = jsonObject.getJSONArray("Data");
				CityTimeDto cityTimeDto = new CityTimeDto();
				
					cityTimeDto.setListActionCityDto(new ArrayList<ActionCityDto>());
				
				for (int j = 0; j < cityTimeArray.length(); j++) {
					JSONObject itemObject=cityTimeArray.getJSONObject(j);
					ActionCityDto city = new ActionCityDto();
					
						// getString also accepts numeric JSON values and returns their text, so Id
						// and TypeId are stored as strings whatever their JSON type.
						city.setCreatedDate(itemObject.getString("CreatedDate"));
						city.setDescription(itemObject.getString("Description"));
						city.setId(itemObject.getString("Id"));
						city.setName(itemObject.getString("Name"));
						city.setTypeId(itemObject.getString("TypeId"));
						city.setTypeName(itemObject.getString("TypeName"));
						city.setUrl(itemObject.getString("Url"));
					
						cityTimeDto.getListActionCityDto().add(city);
				}
				cityTimes.add(cityTimeDto);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
	}

	public void loadCityTimeList() {
		// Same pattern as loadSearchList, but with CityListLoader.
		Runnable loadTask = new CityListLoader(this);
		new Thread(loadTask).start();
	}
	@Override
	public void onClick(View v) {
		// Each tab case gives its own text the province_line_border colour and the search
		// background, and resets the other four to tv_true with no background; for example,
		// tapping ll_search3 highlights only searchText3.
		switch (v.getId()) {
		case R.id.ll_search1:
			searchText1.setTextColor(getResources().getColor(R.color.province_line_border));
			searchText2.setTextColor(getResources().getColor(R.color.tv_true));
			searchText3.setTextColor(getResources().getColor(R.color.tv_true));
			searchText4.setTextColor(getResources().getColor(R.color.tv_true));
			searchText5.setTextColor(getResources().getColor(R.color.tv_true));
			
			searchText1.setBackground(getResources().getDrawable(R.drawable.loginbackground_live_search));
			searchText2.setBackground(null);
			searchText3.setBackground(null);
			searchText4.setBackground(null);
			searchText5.setBackground(null);
			break;
		case R.id.ll_search2:
			searchText2.setTextColor(getResources().getColor(R.color.province_line_border));
			searchText1.setTextColor(getResources().getColor(R.color.tv_true));
			searchText3.setTextColor(getResources().getColor(R.color.tv_true));
			searchText4.setTextColor(getResources().getColor(R.color.tv_true));
			searchText5.setTextColor(getResources().getColor(R.color.tv_true));
			
			searchText2.setBackground(getResources().getDrawable(R.drawable.loginbackground_live_search));
			searchText1.setBackground(null);
			searchText3.setBackground(null);
			searchText4.setBackground(null);
			searchText5.setBackground(null);
			break;
		case R.id.ll_search3:
			searchText3.setTextColor(getResources().getColor(R.color.province_line_border));
			searchText2.setTextColor(getResources().getColor(R.color.tv_true));
			searchText1.setTextColor(getResources().getColor(R.color.tv_true));
			searchText4.setTextColor(getResources().getColor(R.color.tv_true));
			searchText5.setTextColor(getResources().getColor(R.color.tv_true));
			
			searchText3.setBackground(getResources().getDrawable(R.drawable.loginbackground_live_search));
			searchText2.setBackground(null);
			searchText1.setBackground(null);
			searchText4.setBackground(null);
			searchText5.setBackground(null);
			break;
		case R.id.ll_search4:
			searchText4.setTextColor(getResources().getColor(R.color.province_line_border));
			searchText2.setTextColor(getResources().getColor(R.color.tv_true));
			searchText3.setTextColor(getResources().getColor(R.color.tv_true));
			searchText1.setTextColor(getResources().getColor(R.color.tv_true));
			searchText5.setTextColor(getResources().getColor(R.color.tv_true));
			
			searchText4.setBackground(getResources().getDrawable(R.drawable.loginbackground_live_search));
			searchText2.setBackground(null);
			searchText3.setBackground(null);
			searchText1.setBackground(null);
			searchText5.setBackground(null);
			break;
		case R.id.ll_search5:
			searchText5.setTextColor(getResources().getColor(R.color.province_line_border));
			searchText2.setTextColor(getResources().getColor(R.color.tv_true));
			searchText3.setTextColor(getResources().getColor(R.color.tv_true));
			searchText4.setTextColor(getResources().getColor(R.color.tv_true));
			searchText1.setTextColor(getResources().getColor(R.color.tv_true));
			
			searchText5.setBackground(getResources().getDrawable(R.drawable.loginbackground_live_search));
			searchText2.setBackground(null);
			searchText3.setBackground(null);
			searchText4.setBackground(null);
			searchText1.setBackground(null);
			break;
		case R.id.seth:
			// Within this class cityUrl is set only here, so it stays null until the settings
			// image is first tapped; it is assigned before the loader starts.
			cityUrl = AppConfig.baseUrl + "/Video/Live.ashx?"
					+ "m=10";
			loadCityTimeList();
			break;

		default:
			break;
		}
		
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initViews, or its findViewById calls return null.
		setContentView(R.layout.live_search);
		initViews();
	}
}
