/*
 * Parses a trainer's detail record in one strict pass: the profile fields, the rating, tag and
 * sport item lists, and the order dates. Unlike the other parsers here, it uses getInt, getString
 * and getJSONArray, so any missing key, or a value that cannot be coerced, throws JSONException
 * out of the constructor and no object is returned. The three name lists share the names helper,
 * and each OrderDate element becomes a TrainOrderDateDto.
 */
package com.example.ydsport.bean;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 陪练详情（train_user.ashx m=2）：资料、标签、项目、评价，以及之后几天的空闲时段
 */
public class TrainDetailDto implements Serializable {
	private static final long serialVersionUID = 1L;

	private int id;
	private String name;
	private String url;
	private int isVerify;
	private int sexId;
	private String description;
	private String addr;
	private String startTime;
	private String endTime;
	private String pricePerHr;
	private String weekDay;
	private ArrayList<TrainRatingDto> ratingList;
	private ArrayList<TrainRatingDto> tagList;
	private ArrayList<TrainRatingDto> sportItemList;
	/**
	 * Only this list is created at declaration; the other three are assigned by names during
	 * construction.
	 */
	private ArrayList<TrainOrderDateDto> orderDateList = new ArrayList<TrainOrderDateDto>();

	public TrainDetailDto(JSONObject object) throws JSONException {
		id = object.getInt("Id");
		name = object.getString("Name");
		url = object.getString("Url");
		isVerify = object.getInt("IsVerify");
		sexId = object.getInt("SexId");
		description = object.getString("Description");
		addr = object.getString("Addr");
		startTime = object.getString("StartTime");
		endTime = object.getString("EndTime");
		// PricePerHr is kept as a string, so any arithmetic needs the caller to parse it first.
		pricePerHr = object.getString("PricePerHr");
		weekDay = object.getString("WeekDay");
		ratingList = names(object.getJSONArray("Rating"));
		tagList = names(object.getJSONArray("Tag"));
		sportItemList = names(object.getJSONArray("SportItem"));
		JSONArray dates = object.getJSONArray("OrderDate");
		for (int i = 0; i < dates.length(); i++) {
			orderDateList.add(new TrainOrderDateDto(dates.getJSONObject(i)));
		}
	}

	/**
	 * Builds one TrainRatingDto per element, in order, for the Rating, Tag and SportItem arrays
	 * alike. An empty array gives an empty list, and a non-object element throws.
	 */
	private static ArrayList<TrainRatingDto> names(JSONArray array) throws JSONException {
		ArrayList<TrainRatingDto> list = new ArrayList<TrainRatingDto>();
		for (int i = 0; i < array.length(); i++) {
			list.add(new TrainRatingDto(array.getJSONObject(i)));
		}
		return list;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getUrl() {
		return url;
	}

	public int getIsVerify() {
		return isVerify;
	}

	public int getSexId() {
		return sexId;
	}

	public String getDescription() {
		return description;
	}

	public String getAddr() {
		return addr;
	}

	public String getStartTime() {
		return startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public String getPricePerHr() {
		return pricePerHr;
	}

	public String getWeekDay() {
		return weekDay;
	}

	public ArrayList<TrainRatingDto> getRatingList() {
		return ratingList;
	}

	public ArrayList<TrainRatingDto> getTagList() {
		return tagList;
	}

	public ArrayList<TrainRatingDto> getSportItemList() {
		return sportItemList;
	}

	public ArrayList<TrainOrderDateDto> getOrderDateList() {
		return orderDateList;
	}
}
