/*
 * Parses one named group of a schedule from JSON. Each entry of its Schedules array becomes a
 * ScheduleDto, which in turn parses its own nested meetings and items.
 */
package com.example.ydsport.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 赛程中的一个小组或一轮
 */
public class MeMyActionScoreDto implements Serializable {
	private static final long serialVersionUID = 1L;
	private String Name;
	private List<ScheduleDto> ListScheduleDto = new ArrayList<ScheduleDto>();

	public MeMyActionScoreDto() {
	}

	public MeMyActionScoreDto(JSONObject jo) {
		Name = jo.optString("Name");
		JSONArray ListScheduleDtoArray = jo.optJSONArray("Schedules");
		// A missing or non-array Schedules key leaves the list empty, because the null check stops
		// the loop before any element is read.
		for (int i = 0; ListScheduleDtoArray != null && i < ListScheduleDtoArray.length(); i++) ListScheduleDto.add(new ScheduleDto(ListScheduleDtoArray.optJSONObject(i)));
	}

	public String getName() {
		return Name;
	}

	public void setName(String Name) {
		this.Name = Name;
	}

	public List<ScheduleDto> getListScheduleDto() {
		return ListScheduleDto;
	}

}
