/*
 * Reads one message entry from a JSON object into five string fields. The fields are fixed at
 * construction and read back through getters.
 */
package com.example.ydsport.bean;

import org.json.JSONObject;

/**
 * One notice of the message list.
 */
public class MeMessageDto {
	private String Id;
	private String TypeId;
	private String ImageUrl;
	private String Title;
	private String Desc;

	/**
	 * Each key missing from the object is stored as an empty string, so a getter returns "" rather
	 * than null.
	 */
	public MeMessageDto(JSONObject jo) {
		Id = jo.optString("Id");
		TypeId = jo.optString("TypeId");
		ImageUrl = jo.optString("ImageUrl");
		Title = jo.optString("Title");
		Desc = jo.optString("Desc");
	}
	public String getId() {
		return Id;
	}
	public String getTypeId() {
		return TypeId;
	}
	public String getImageUrl() {
		return ImageUrl;
	}
	public String getTitle() {
		return Title;
	}
	public String getDesc() {
		return Desc;
	}
}
