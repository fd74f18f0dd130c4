/*
 * Holds one match entry of the user's results list: an integer id, name, description, banner image
 * address and link address. It is read from JSON, or set by hand through the no-argument
 * constructor and the setters.
 */
package com.example.ydsport.bean;

import java.io.Serializable;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 我的成绩列表中的一场比赛
 */
public class MyScoreListDto implements Serializable {
	private static final long serialVersionUID = 1L;
	private int Id;
	private String Name;
	private String Description;
	private String BannerImgUrl;
	private String Url;

	public MyScoreListDto() {
	}

	public MyScoreListDto(JSONObject jo) {
		// optInt and optString let the constructor tolerate absent keys, giving 0 for Id and empty
		// strings for the text fields instead of throwing.
		Id = jo.optInt("Id");
		Name = jo.optString("Name");
		Description = jo.optString("Description");
		BannerImgUrl = jo.optString("BannerImgUrl");
		Url = jo.optString("Url");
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

	public String getDescription() {
		return Description;
	}

	public void setDescription(String Description) {
		this.Description = Description;
	}

	public String getBannerImgUrl() {
		return BannerImgUrl;
	}

	public void setBannerImgUrl(String BannerImgUrl) {
		this.BannerImgUrl = BannerImgUrl;
	}

	public String getUrl() {
		return Url;
	}

	public void setUrl(String Url) {
		this.Url = Url;
	}

}
