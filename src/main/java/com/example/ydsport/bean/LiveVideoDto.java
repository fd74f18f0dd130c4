/*
 * Holds one live video. Only id, name, createdDate, typeId and url have getters. rtCode, msg,
 * description, typeName, venue and both stream URLs are set-only in this class. typeId is a
 * String, so comparing it with LiveSearchDto's int typeId needs parsing.
 */
package com.example.ydsport.bean;

/**
 * 直播视频（Live.ashx 的 Video）
 */
public class LiveVideoDto {
	private int id;
	/**
	 * Stored as given; nothing here interprets it.
	 */
	private int rtCode;
	private String name;
	private String createdDate;
	private String description;
	private String msg;
	/**
	 * The pull and push URLs are separate fields that are set independently; neither is derived
	 * from url.
	 */
	private String pullStreamUrl;
	private String pushStreamUrl;
	private String typeId;
	private String typeName;
	private String url;
	private String venue;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setRtCode(int rtCode) {
		this.rtCode = rtCode;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCreatedDate() {
		return createdDate;
	}

	public void setCreatedDate(String createdDate) {
		this.createdDate = createdDate;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setPullStreamUrl(String pullStreamUrl) {
		this.pullStreamUrl = pullStreamUrl;
	}

	public void setPushStreamUrl(String pushStreamUrl) {
		this.pushStreamUrl = pushStreamUrl;
	}

	public String getTypeId() {
		return typeId;
	}

	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setVenue(String venue) {
		this.venue = venue;
	}
}
