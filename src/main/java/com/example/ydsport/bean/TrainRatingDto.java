/*
 * Name and description pair parsed from JSON with optString, so a missing key becomes an empty
 * string and the constructor never throws on absent fields.
 */
package com.example.ydsport.bean;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 陪练详情里的一条名目：评价（评价人 + 内容）、标签或项目（只用名称）
 */
public class TrainRatingDto implements Serializable {
	private static final long serialVersionUID = 1L;

	private String name;
	private String description;

	public TrainRatingDto(JSONObject object) {
		name = object.optString("Name");
		description = object.optString("Description");
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}
}
