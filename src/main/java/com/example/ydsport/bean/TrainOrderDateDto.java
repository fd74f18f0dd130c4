/*
 * One bookable day parsed from JSON together with its free hour ranges; the status list for the
 * day's time grid is attached later through the setter rather than parsed here.
 */
package com.example.ydsport.bean;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 陪练可预约的一天：日期、显示用的 WeekDate 和当天的空闲时段
 */
public class TrainOrderDateDto implements Serializable {
	private static final long serialVersionUID = 1L;

	private String date;
	private String weekDate;
	/**
	 * Initialized empty, so a reply without TimePart gives an empty list, never null.
	 */
	private ArrayList<TrainOrderTimePartDto> timePartList = new ArrayList<TrainOrderTimePartDto>();
	/**
	 * Not set by the constructor; stays null until setOrderDateStarusList is called.
	 */
	private ArrayList<TrainTimeStatusDto> orderDateStarusList;

	public TrainOrderDateDto(JSONObject object) {
		date = object.optString("Date");
		weekDate = object.optString("WeekDate");
		JSONArray parts = object.optJSONArray("TimePart");
		// The null check sits in the loop condition, so a missing or non-array TimePart skips the
		// loop entirely.
		for (int i = 0; parts != null && i < parts.length(); i++) {
			timePartList.add(new TrainOrderTimePartDto(parts.optJSONObject(i)));
		}
	}

	public String getDate() {
		return date;
	}

	public String getWeekDate() {
		return weekDate;
	}

	public ArrayList<TrainOrderTimePartDto> getTimePartList() {
		return timePartList;
	}

	public ArrayList<TrainTimeStatusDto> getOrderDateStarusList() {
		return orderDateStarusList;
	}

	public void setOrderDateStarusList(ArrayList<TrainTimeStatusDto> orderDateStarusList) {
		this.orderDateStarusList = orderDateStarusList;
	}
}
