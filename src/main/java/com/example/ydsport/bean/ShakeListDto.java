/*
 * Reads one shake activity from JSON: an integer id and type id, and the name, start and end
 * dates, end time, description and image address as strings. These are fixed at construction and
 * exposed only through getters.
 */
package com.example.ydsport.bean;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * One shake activity of shake m=1.
 */
public class ShakeListDto implements Serializable {
	private static final long serialVersionUID = 1L;
	private int Id;
	private int TypeId;
	private String Name;
	private String StartDate;
	private String EndDate;
	private String EndTime;
	private String Description;
	private String ImgUrl;

	public ShakeListDto() {
	}
	/**
	 * Dates and times keep their raw JSON text with no parsing; missing keys give 0 or empty
	 * strings.
	 */
	public ShakeListDto(JSONObject jo) {
		Id = jo.optInt("Id");
		TypeId = jo.optInt("TypeId");
		Name = jo.optString("Name");
		StartDate = jo.optString("StartDate");
		EndDate = jo.optString("EndDate");
		EndTime = jo.optString("EndTime");
		Description = jo.optString("Description");
		ImgUrl = jo.optString("ImgUrl");
	}
	public int getId() {
		return Id;
	}
	public int getTypeId() {
		return TypeId;
	}
	public String getName() {
		return Name;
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
	public String getImgUrl() {
		return ImgUrl;
	}
}
