/*
 * Holds one knockout pairing: the two enrollment ids and their display names, read from a JSON
 * object. The enrollment ids can only be set by the JSON constructor, while the names can be
 * changed afterwards.
 */
package com.example.ydsport.bean;

import java.io.Serializable;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 淘汰赛一场对阵的两个报名
 */
public class MeMatchScheduleDto implements Serializable {
	private static final long serialVersionUID = 1L;
	private int Id;
	private int HomeEnrollId;
	private int AwayEnrollId;
	private String HomeCombineName;
	private String AwayCombineName;

	/**
	 * Leaves both ids at 0 and both names null.
	 */
	public MeMatchScheduleDto() {
	}

	/**
	 * A side missing from the JSON gets enrollment id 0 and an empty name. Example:
	 * {"Id":3,"HomeEnrollId":8,"HomeCombineName":"A"} gives AwayEnrollId 0 and an empty
	 * AwayCombineName. A null jo throws NullPointerException.
	 */
	public MeMatchScheduleDto(JSONObject jo) {
		Id = jo.optInt("Id");
		HomeEnrollId = jo.optInt("HomeEnrollId");
		AwayEnrollId = jo.optInt("AwayEnrollId");
		HomeCombineName = jo.optString("HomeCombineName");
		AwayCombineName = jo.optString("AwayCombineName");
	}

	public int getId() {
		return Id;
	}

	public void setId(int Id) {
		this.Id = Id;
	}

	public int getHomeEnrollId() {
		return HomeEnrollId;
	}

	public int getAwayEnrollId() {
		return AwayEnrollId;
	}

	public String getHomeCombineName() {
		return HomeCombineName;
	}

	public void setHomeCombineName(String HomeCombineName) {
		this.HomeCombineName = HomeCombineName;
	}

	public String getAwayCombineName() {
		return AwayCombineName;
	}

	public void setAwayCombineName(String AwayCombineName) {
		this.AwayCombineName = AwayCombineName;
	}

}
