/*
 * Parses one meeting within a match: its id, status id, the two sides' names, their scores, and
 * the per-game scores of its Scores array as ScoreDetailDto objects. ScheduleDto and
 * MeMyScoreScheduleItemDto build their meeting lists through this constructor.
 */
package com.example.ydsport.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 一场中的一盘
 */
public class MettingDto implements Serializable {
	private static final long serialVersionUID = 1L;
	private int Id;
	private int StatusId;
	private String HomePlayCombineName;
	private String AwayPlayCombineName;
	private int HomeScore;
	private int AwayScore;
	/**
	 * Initialised empty, so a meeting without a Scores array, or one made by the no-argument
	 * constructor, still returns a non-null list.
	 */
	private List<ScoreDetailDto> ListScoreDetailDto = new ArrayList<ScoreDetailDto>();

	public MettingDto() {
	}

	public MettingDto(JSONObject jo) {
		Id = jo.optInt("Id");
		StatusId = jo.optInt("StatusId");
		HomePlayCombineName = jo.optString("HomePlayCombineName");
		AwayPlayCombineName = jo.optString("AwayPlayCombineName");
		HomeScore = jo.optInt("HomeScore");
		AwayScore = jo.optInt("AwayScore");
		JSONArray ListScoreDetailDtoArray = jo.optJSONArray("Scores");
		// Each Scores element yields one ScoreDetailDto, in order; for example, two games scored
		// 11-9 and 8-11 give two entries holding those pairs.
		for (int i = 0; ListScoreDetailDtoArray != null && i < ListScoreDetailDtoArray.length(); i++) ListScoreDetailDto.add(new ScoreDetailDto(ListScoreDetailDtoArray.optJSONObject(i)));
	}

	public int getId() {
		return Id;
	}

	public void setId(int Id) {
		this.Id = Id;
	}

	public int getStatusId() {
		return StatusId;
	}

	public void setStatusId(int StatusId) {
		this.StatusId = StatusId;
	}

	public String getHomePlayCombineName() {
		return HomePlayCombineName;
	}

	public String getAwayPlayCombineName() {
		return AwayPlayCombineName;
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

	public List<ScoreDetailDto> getListScoreDetailDto() {
		return ListScoreDetailDto;
	}

}
