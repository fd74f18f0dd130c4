/*
 * Holds one event within a match's details, built from a JSON object or through setters. Every
 * field has a setter. AnotherName has no getter here. Id and GameEvtItemId are read from different
 * keys and stored independently.
 */
package com.example.ydsport.bean;

import java.io.Serializable;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 比赛详情中的一个比赛项目
 */
public class MeDetilItemDto implements Serializable {
	private static final long serialVersionUID = 1L;
	private int Id;
	private String Name;
	private String AnotherName;
	private String EnrollStatus;
	private int EnrollStatusId;
	/**
	 * Nothing keeps EnrollCountPassed at or below this value; both are stored exactly as sent.
	 */
	private int EnrollCount;
	private int EnrollCountPassed;
	/**
	 * An int, not a boolean; any value sent is kept.
	 */
	private int HasSched;
	/**
	 * Separate from Id; callers needing one must not substitute the other.
	 */
	private int GameEvtItemId;

	public MeDetilItemDto() {
	}

	/**
	 * Absent keys fall back to 0 or empty text. Numeric strings are parsed by optInt. Example:
	 * {"Id":"12","EnrollCount":5} gives Id 12 and EnrollCount 5. EnrollCountPassed, HasSched and
	 * GameEvtItemId become 0, and the four strings become empty. A null jo throws
	 * NullPointerException.
	 */
	public MeDetilItemDto(JSONObject jo) {
		Id = jo.optInt("Id");
		Name = jo.optString("Name");
		AnotherName = jo.optString("AnotherName");
		EnrollStatus = jo.optString("EnrollStatus");
		EnrollStatusId = jo.optInt("EnrollStatusId");
		EnrollCount = jo.optInt("EnrollCount");
		EnrollCountPassed = jo.optInt("EnrollCountPassed");
		HasSched = jo.optInt("HasSched");
		GameEvtItemId = jo.optInt("GameEvtItemId");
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

	public void setAnotherName(String AnotherName) {
		this.AnotherName = AnotherName;
	}

	public String getEnrollStatus() {
		return EnrollStatus;
	}

	public void setEnrollStatus(String EnrollStatus) {
		this.EnrollStatus = EnrollStatus;
	}

	public int getEnrollStatusId() {
		return EnrollStatusId;
	}

	public void setEnrollStatusId(int EnrollStatusId) {
		this.EnrollStatusId = EnrollStatusId;
	}

	public int getEnrollCount() {
		return EnrollCount;
	}

	public void setEnrollCount(int EnrollCount) {
		this.EnrollCount = EnrollCount;
	}

	public int getEnrollCountPassed() {
		return EnrollCountPassed;
	}

	public void setEnrollCountPassed(int EnrollCountPassed) {
		this.EnrollCountPassed = EnrollCountPassed;
	}

	public int getHasSched() {
		return HasSched;
	}

	public void setHasSched(int HasSched) {
		this.HasSched = HasSched;
	}

	public int getGameEvtItemId() {
		return GameEvtItemId;
	}

	public void setGameEvtItemId(int GameEvtItemId) {
		this.GameEvtItemId = GameEvtItemId;
	}

}
