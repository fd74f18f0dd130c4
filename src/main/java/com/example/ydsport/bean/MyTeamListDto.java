/*
 * Holds one team of the user, with an integer team id, team name and logo address, read from JSON
 * or set through setters.
 */
package com.example.ydsport.bean;

import java.io.Serializable;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 我的代表队
 */
public class MyTeamListDto implements Serializable {
	private static final long serialVersionUID = 1L;
	private int TeamId;
	private String TeamName;
	private String Logo;

	public MyTeamListDto() {
	}

	public MyTeamListDto(JSONObject jo) {
		// A missing TeamId reads as 0, and a missing name or logo as an empty string, without any
		// exception.
		TeamId = jo.optInt("TeamId");
		TeamName = jo.optString("TeamName");
		Logo = jo.optString("Logo");
	}

	public int getTeamId() {
		return TeamId;
	}

	public void setTeamId(int TeamId) {
		this.TeamId = TeamId;
	}

	public String getTeamName() {
		return TeamName;
	}

	public void setTeamName(String TeamName) {
		this.TeamName = TeamName;
	}

	public String getLogo() {
		return Logo;
	}

	public void setLogo(String Logo) {
		this.Logo = Logo;
	}

}
