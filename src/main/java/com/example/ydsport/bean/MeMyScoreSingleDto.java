/*
 * Parses one event the user took part in: its name, creation date and status. Each match in its
 * Schedules array is built as a MeMyScoreScheduleItemDto with its own meetings and game scores.
 */
package com.example.ydsport.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 一个运动项目中我参加的比赛
 */
public class MeMyScoreSingleDto implements Serializable {
	private static final long serialVersionUID = 1L;
	private String Name;
	private String CreatedDate;
	private String StatusName;
	/**
	 * Not read from JSON and has no setter, so it keeps its default value of false.
	 */
	private boolean ifShow;
	private ArrayList<MeMyScoreScheduleItemDto> MeMyScoreScheduleItemDtos = new ArrayList<MeMyScoreScheduleItemDto>();

	public MeMyScoreSingleDto() {
	}

	public MeMyScoreSingleDto(JSONObject jo) {
		Name = jo.optString("Name");
		CreatedDate = jo.optString("CreatedDate");
		StatusName = jo.optString("StatusName");
		JSONArray MeMyScoreScheduleItemDtosArray = jo.optJSONArray("Schedules");
		// Elements are added in array order; an absent Schedules key leaves the list empty instead
		// of null.
		for (int i = 0; MeMyScoreScheduleItemDtosArray != null && i < MeMyScoreScheduleItemDtosArray.length(); i++) MeMyScoreScheduleItemDtos.add(new MeMyScoreScheduleItemDto(MeMyScoreScheduleItemDtosArray.optJSONObject(i)));
	}

	public String getName() {
		return Name;
	}

	public void setName(String Name) {
		this.Name = Name;
	}

	public String getCreatedDate() {
		return CreatedDate;
	}

	public void setCreatedDate(String CreatedDate) {
		this.CreatedDate = CreatedDate;
	}

	public String getStatusName() {
		return StatusName;
	}

	public void setStatusName(String StatusName) {
		this.StatusName = StatusName;
	}

	public boolean isIfShow() {
		return ifShow;
	}

	public ArrayList<MeMyScoreScheduleItemDto> getMeMyScoreScheduleItemDtos() {
		return MeMyScoreScheduleItemDtos;
	}

}
