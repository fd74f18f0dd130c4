/*
 * Parses one side of a matchup: its id, name, and the players of its Players array. Each player is
 * built as a ScoreItem that carries its own passed and selection state.
 */
package com.example.ydsport.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 对阵的一方及其队员
 */
public class TeamInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	private int Id;
	private String Name;
	/**
	 * getPlayers returns this field itself, so selection changes made on its items stay visible
	 * through this TeamInfo.
	 */
	private List<ScoreItem> Players = new ArrayList<ScoreItem>();

	public TeamInfo() {
	}

	public TeamInfo(JSONObject jo) {
		Id = jo.optInt("Id");
		Name = jo.optString("Name");
		JSONArray PlayersArray = jo.optJSONArray("Players");
		for (int i = 0; PlayersArray != null && i < PlayersArray.length(); i++) Players.add(new ScoreItem(PlayersArray.optJSONObject(i)));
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

	public List<ScoreItem> getPlayers() {
		return Players;
	}

}
