/*
 * Parses one match of a schedule from JSON: the ids and names of the home and away sides, their
 * scores, a status id, and two nested lists. The Meetings array becomes MettingDto objects, each
 * with its own per-game scores, and the Items array becomes MatchGroup objects. The flag field is
 * not read from JSON and changes only through setFlag, so callers can mark a match without
 * touching the parsed data.
 */
package com.example.ydsport.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 赛程中的一场
 */
public class ScheduleDto implements Serializable {
	private static final long serialVersionUID = 1L;
	private int Id;
	private int HomeCombineId;
	private int AwayCombineId;
	private String HomeCombineName;
	private String AwayCombineName;
	private int HomeScore;
	private int AwayScore;
	private int StatusId;
	private boolean flag;
	/**
	 * Both lists start empty, so the getters return a list even when the JSON lacks these arrays
	 * or the no-argument constructor is used.
	 */
	private List<MettingDto> ListMettingDto = new ArrayList<MettingDto>();
	private List<MatchGroup> ListGameEventItemDto = new ArrayList<MatchGroup>();

	public ScheduleDto() {
	}

	/**
	 * Scalar fields are read first with optInt and optString, so absent ids, scores or status
	 * become 0, and absent names become empty strings.
	 */
	public ScheduleDto(JSONObject jo) {
		Id = jo.optInt("Id");
		HomeCombineId = jo.optInt("HomeCombineId");
		AwayCombineId = jo.optInt("AwayCombineId");
		HomeCombineName = jo.optString("HomeCombineName");
		AwayCombineName = jo.optString("AwayCombineName");
		HomeScore = jo.optInt("HomeScore");
		AwayScore = jo.optInt("AwayScore");
		StatusId = jo.optInt("StatusId");
		JSONArray ListMettingDtoArray = jo.optJSONArray("Meetings");
		for (int i = 0; ListMettingDtoArray != null && i < ListMettingDtoArray.length(); i++) ListMettingDto.add(new MettingDto(ListMettingDtoArray.optJSONObject(i)));
		// Items is parsed independently of Meetings, so a missing array leaves only its own list
		// empty; each list keeps the array's order.
		JSONArray ListGameEventItemDtoArray = jo.optJSONArray("Items");
		for (int i = 0; ListGameEventItemDtoArray != null && i < ListGameEventItemDtoArray.length(); i++) ListGameEventItemDto.add(new MatchGroup(ListGameEventItemDtoArray.optJSONObject(i)));
	}

	public int getId() {
		return Id;
	}

	public void setId(int Id) {
		this.Id = Id;
	}

	public int getHomeCombineId() {
		return HomeCombineId;
	}

	public void setHomeCombineId(int HomeCombineId) {
		this.HomeCombineId = HomeCombineId;
	}

	public int getAwayCombineId() {
		return AwayCombineId;
	}

	public void setAwayCombineId(int AwayCombineId) {
		this.AwayCombineId = AwayCombineId;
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

	public int getHomeScore() {
		return HomeScore;
	}

	public void setHomeScore(int HomeScore) {
		this.HomeScore = HomeScore;
	}

	public int getAwayScore() {
		return AwayScore;
	}

	public void setAwayScore(int AwayScore) {
		this.AwayScore = AwayScore;
	}

	public int getStatusId() {
		return StatusId;
	}

	public void setStatusId(int StatusId) {
		this.StatusId = StatusId;
	}

	public boolean isFlag() {
		return flag;
	}

	public void setFlag(boolean flag) {
		this.flag = flag;
	}

	public List<MettingDto> getListMettingDto() {
		return ListMettingDto;
	}

	public List<MatchGroup> getListGameEventItemDto() {
		return ListGameEventItemDto;
	}

}
