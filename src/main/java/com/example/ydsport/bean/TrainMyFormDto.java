/*
 * Read-only order record built in one step from a JSON object; after construction only getters
 * exist, so the values cannot change.
 */
package com.example.ydsport.bean;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 我的陪练订单（train_user.ashx m=5 列表、m=6 详情）
 */
public class TrainMyFormDto implements Serializable {
	private static final long serialVersionUID = 1L;

	private int id;
	private String date;
	private String startTime;
	private String endTime;
	private String duration;
	private String trainPtnName;
	private String headUrl;
	/**
	 * Kept as the server's text rather than a boolean; callers compare the string themselves.
	 */
	private String hasPaid;
	private String sellerPhoneNum;

	/**
	 * optInt and optString never throw on a missing key: an absent Id becomes 0 and each absent
	 * text field becomes an empty string, so a partial reply still yields a usable object.
	 */
	public TrainMyFormDto(JSONObject object) {
		id = object.optInt("Id");
		date = object.optString("Date");
		startTime = object.optString("StartTime");
		endTime = object.optString("EndTime");
		duration = object.optString("Duration");
		trainPtnName = object.optString("TrainPtnName");
		headUrl = object.optString("HeadUrl");
		hasPaid = object.optString("HasPaid");
		sellerPhoneNum = object.optString("SellerPhoneNum");
	}

	public int getId() {
		return id;
	}

	public String getDate() {
		return date;
	}

	public String getStartTime() {
		return startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public String getDuration() {
		return duration;
	}

	public String getTrainPtnName() {
		return trainPtnName;
	}

	public String getHeadUrl() {
		return headUrl;
	}

	public String getHasPaid() {
		return hasPaid;
	}

	public String getSellerPhoneNum() {
		return sellerPhoneNum;
	}
}
