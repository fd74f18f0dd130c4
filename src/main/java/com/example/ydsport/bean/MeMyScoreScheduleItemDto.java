/*
 * Parses one match of the user's results: the side names, the status, integer scores, the winner's
 * name, and the per-meeting breakdown built from the Meetings array as MettingDto objects. Each
 * MettingDto parses its own Scores array, so one constructor call builds the whole tree.
 */
package com.example.ydsport.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 我的一场比赛成绩
 */
public class MeMyScoreScheduleItemDto implements Serializable {
	private static final long serialVersionUID = 1L;
	private String StatusName;
	private String HomeCombineName;
	private String AwayCombineName;
	private int HomeScore;
	private int AwayScore;
	private String WhichWinName;
	/**
	 * Starts as an empty list, so the getter returns a list even when the no-argument constructor
	 * is used or Meetings is absent.
	 */
	private List<MettingDto> MeetingItemDtos = new ArrayList<MettingDto>();

	public MeMyScoreScheduleItemDto() {
	}

	public MeMyScoreScheduleItemDto(JSONObject jo) {
		StatusName = jo.optString("StatusName");
		HomeCombineName = jo.optString("HomeCombineName");
		AwayCombineName = jo.optString("AwayCombineName");
		// Scores are read with optInt, so a missing or non-numeric score reads as 0 and looks the
		// same as a real zero.
		HomeScore = jo.optInt("HomeScore");
		AwayScore = jo.optInt("AwayScore");
		WhichWinName = jo.optString("WhichWinName");
		JSONArray MeetingItemDtosArray = jo.optJSONArray("Meetings");
		for (int i = 0; MeetingItemDtosArray != null && i < MeetingItemDtosArray.length(); i++) MeetingItemDtos.add(new MettingDto(MeetingItemDtosArray.optJSONObject(i)));
	}

	public String getStatusName() {
		return StatusName;
	}

	public void setStatusName(String StatusName) {
		this.StatusName = StatusName;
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

	public String getWhichWinName() {
		return WhichWinName;
	}

	public List<MettingDto> getMeetingItemDtos() {
		return MeetingItemDtos;
	}

}
