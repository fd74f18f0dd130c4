/*
 * Holds one enrollment in a game event, used for review and seeding. It is filled field by field
 * either from a JSON object or through setters. Missing JSON keys give 0 or empty text.
 */
package com.example.ydsport.bean;

import java.io.Serializable;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 比赛项目的一个报名（报名审核、种子设置）
 */
public class MeApplyAthletesDto implements Serializable {
	private static final long serialVersionUID = 1L;
	private int Id;
	private String Name;
	private int IsSeed;
	private int StatusId;
	private String StatusName;
	/**
	 * A String, so leading zeros and symbols survive; no format is checked.
	 */
	private String PhoneNum;

	/**
	 * All ints start at 0 and all strings at null.
	 */
	public MeApplyAthletesDto() {
	}

	/**
	 * Example: {"Id":5,"IsSeed":1} gives Id 5 and IsSeed 1. StatusId becomes 0, and Name,
	 * StatusName and PhoneNum become empty text.
	 */
	public MeApplyAthletesDto(JSONObject jo) {
		Id = jo.optInt("Id");
		Name = jo.optString("Name");
		IsSeed = jo.optInt("IsSeed");
		StatusId = jo.optInt("StatusId");
		StatusName = jo.optString("StatusName");
		PhoneNum = jo.optString("PhoneNum");
	}

	public int getId() {
		return Id;
	}

	public void setId(int Id) {
		this.Id = Id;
	}

	public String getName() {
		return Name;
	}

	public void setName(String Name) {
		this.Name = Name;
	}

	public int getIsSeed() {
		return IsSeed;
	}

	public void setIsSeed(int IsSeed) {
		this.IsSeed = IsSeed;
	}

	public int getStatusId() {
		return StatusId;
	}

	public void setStatusId(int StatusId) {
		this.StatusId = StatusId;
	}

	public String getStatusName() {
		return StatusName;
	}

	public void setStatusName(String StatusName) {
		this.StatusName = StatusName;
	}

	public String getPhoneNum() {
		return PhoneNum;
	}

	public void setPhoneNum(String PhoneNum) {
		this.PhoneNum = PhoneNum;
	}

}
