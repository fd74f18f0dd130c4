/*
 * Reads one balance movement of the wallet from JSON: an integer id, plus the name, description
 * and creation date as strings.
 */
package com.example.ydsport.bean;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * One balance flow of the wallet (wallet m=2 item).
 */
public class MoyDto implements Serializable {
	private static final long serialVersionUID = 1L;
	private int Id;
	private String Name;
	private String Description;
	private String CreatedDate;

	public MoyDto(JSONObject jo) {
		// A missing Id becomes 0, and missing text keys become empty strings.
		Id = jo.optInt("Id");
		Name = jo.optString("Name");
		Description = jo.optString("Description");
		CreatedDate = jo.optString("CreatedDate");
	}
	public int getId() {
		return Id;
	}
	public String getName() {
		return Name;
	}
	public String getDescription() {
		return Description;
	}
	public String getCreatedDate() {
		return CreatedDate;
	}
}
