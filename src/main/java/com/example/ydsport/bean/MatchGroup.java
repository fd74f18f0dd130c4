/*
 * Holds one event of a professional-edition matchup and its meetings, read from a JSON object. The
 * meeting list is created with the object and filled from the JSON Meetings array. Selection state
 * lives only in the client and is not read from JSON.
 */
package com.example.ydsport.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 专业版一场对阵中的一个比赛项目（单打、双打……）及其各盘
 */
public class MatchGroup implements Serializable {
	private static final long serialVersionUID = 1L;
	private int GroupId;
	private String GroupName;
	private String GroupStyle;
	private int Style;
	/**
	 * Created at declaration, so it is empty rather than null when the JSON has no Meetings array.
	 */
	private List<MettingDto> Meetings = new ArrayList<MettingDto>();
	private boolean selected;
	/**
	 * Public and not read from JSON; it stays false unless a caller sets it.
	 */
	public boolean deletable;

	/**
	 * Keys differ from the field names: Id goes to GroupId, Name to GroupName and StyleName to
	 * GroupStyle. A missing key gives 0 or empty text.
	 */
	public MatchGroup(JSONObject jo) {
		GroupId = jo.optInt("Id");
		GroupName = jo.optString("Name");
		GroupStyle = jo.optString("StyleName");
		Style = jo.optInt("Style");
		JSONArray array = jo.optJSONArray("Meetings");
		// The null check in the loop condition skips the loop when Meetings is absent or not an
		// array. Otherwise one MettingDto is built per element, in JSON order.
		for (int i = 0; array != null && i < array.length(); i++) Meetings.add(new MettingDto(array.optJSONObject(i)));
	}

	public int getGroupId() {
		return GroupId;
	}

	public String getGroupName() {
		return GroupName;
	}

	public String getGroupStyle() {
		return GroupStyle;
	}

	public int getStyle() {
		return Style;
	}

	public List<MettingDto> getMeetings() {
		return Meetings;
	}

	/**
	 * Returns the same list as getMeetings, so changes made through either getter are seen by
	 * both.
	 */
	public List<MettingDto> getMatchList() {
		return Meetings;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
