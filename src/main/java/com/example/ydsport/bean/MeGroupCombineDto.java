/*
 * Holds one enrollment placed in a group, read from a JSON object. After construction only Id,
 * Name, IsSeed and the checked state can change. EnrollId, HasPromoted and WinTime are fixed by
 * the JSON constructor.
 */
package com.example.ydsport.bean;

import java.io.Serializable;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 小组中的一个报名
 */
public class MeGroupCombineDto implements Serializable {
	private static final long serialVersionUID = 1L;
	private int Id;
	private int EnrollId;
	private String Name;
	private int IsSeed;
	private int HasPromoted;
	/**
	 * Stored as sent; not counted or checked here.
	 */
	private int WinTime;
	/**
	 * Not read from JSON. It starts false and changes only through setIfChecked.
	 */
	private boolean ifChecked;

	public MeGroupCombineDto() {
	}

	/**
	 * Id and EnrollId come from different keys. A missing key gives 0, or empty text for Name.
	 */
	public MeGroupCombineDto(JSONObject jo) {
		Id = jo.optInt("Id");
		EnrollId = jo.optInt("EnrollId");
		Name = jo.optString("Name");
		IsSeed = jo.optInt("IsSeed");
		HasPromoted = jo.optInt("HasPromoted");
		WinTime = jo.optInt("WinTime");
	}

	public int getId() {
		return Id;
	}

	public void setId(int Id) {
		this.Id = Id;
	}

	public int getEnrollId() {
		return EnrollId;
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

	public int getHasPromoted() {
		return HasPromoted;
	}

	public int getWinTime() {
		return WinTime;
	}

	public boolean isIfChecked() {
		return ifChecked;
	}

	public void setIfChecked(boolean ifChecked) {
		this.ifChecked = ifChecked;
	}

}
