/*
 * Holds the gift house of one shake activity, read from a JSON object and read-only afterwards.
 * Unlike GiftDescriptDto it is not Serializable. StartDate, EndDate and EndTime are kept as
 * separate unparsed strings.
 */
package com.example.ydsport.bean;

import org.json.JSONObject;

/**
 * The gift house of one shake activity (shake m=5).
 */
public class GiftMainDto {
	private int Id;
	private String Name;
	private int UserAwardCount;
	/**
	 * Stored as sent. Nothing here keeps it in step with UserAwardCount.
	 */
	private int RestCount;
	private String StartDate;
	private String EndDate;
	private String EndTime;
	private String Description;
	private String GetAwardDesc;

	public GiftMainDto() {
	}
	/**
	 * Missing keys yield 0 for the counts and empty text for the strings. A null jo throws
	 * NullPointerException.
	 */
	public GiftMainDto(JSONObject jo) {
		Id = jo.optInt("Id");
		Name = jo.optString("Name");
		UserAwardCount = jo.optInt("UserAwardCount");
		RestCount = jo.optInt("RestCount");
		StartDate = jo.optString("StartDate");
		EndDate = jo.optString("EndDate");
		EndTime = jo.optString("EndTime");
		Description = jo.optString("Description");
		GetAwardDesc = jo.optString("GetAwardDesc");
	}
	public int getId() {
		return Id;
	}
	public String getName() {
		return Name;
	}
	public int getUserAwardCount() {
		return UserAwardCount;
	}
	public int getRestCount() {
		return RestCount;
	}
	public String getStartDate() {
		return StartDate;
	}
	public String getEndDate() {
		return EndDate;
	}
	public String getEndTime() {
		return EndTime;
	}
	public String getDescription() {
		return Description;
	}
	public String getGetAwardDesc() {
		return GetAwardDesc;
	}
}
