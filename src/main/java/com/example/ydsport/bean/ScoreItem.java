/*
 * Reads one player's id, name and passed state from JSON. A local selectable flag starts true and
 * isSelected reports its inverse, so setSelectable(false) marks the player as selected.
 */
package com.example.ydsport.bean;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 对阵一方的一名队员；点选后不可再选
 */
public class ScoreItem implements Serializable {
	private static final long serialVersionUID = 1L;
	private int Id;
	private String Name;
	private boolean Passed;
	private boolean selectable = true;

	public ScoreItem(JSONObject jo) {
		Id = jo.optInt("Id");
		Name = jo.optString("Name");
		// Only the value 1 counts as passed; 0, 2 or a missing key all give false.
		Passed = jo.optInt("IsPassed") == 1;
	}

	public int getId() {
		return Id;
	}

	public String getName() {
		return Name;
	}

	public boolean isPassed() {
		return Passed;
	}

	public void setSelectable(boolean selectable) {
		this.selectable = selectable;
	}

	public boolean isSelected() {
		return !selectable;
	}
}
