/*
 * Holds the home and away scores of one game, read as integers from JSON or set through setters.
 */
package com.example.ydsport.bean;

import java.io.Serializable;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 一局比分
 */
public class ScoreDetailDto implements Serializable {
	private static final long serialVersionUID = 1L;
	private int HomeScore;
	private int AwayScore;

	public ScoreDetailDto() {
	}

	public ScoreDetailDto(JSONObject jo) {
		// A missing score reads as 0, so an unplayed game and a 0-0 game look alike.
		HomeScore = jo.optInt("HomeScore");
		AwayScore = jo.optInt("AwayScore");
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

}
