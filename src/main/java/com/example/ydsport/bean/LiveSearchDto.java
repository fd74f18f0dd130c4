/*
 * Holds one live search result. id, name, defaultImgUrl and venue can be read back, while typeId
 * and description are set-only. Both ids are ints, unlike the String typeId in LiveVideoDto.
 */
package com.example.ydsport.bean;

/**
 * 直播搜索结果（Live.ashx m=6 的 Data）
 */
public class LiveSearchDto {
	private int id;
	/**
	 * Matching this against LiveVideoDto's String typeId needs a conversion.
	 */
	private int typeId;
	private String name;
	private String defaultImgUrl;
	private String description;
	private String venue;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setTypeId(int typeId) {
		this.typeId = typeId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDefaultImgUrl() {
		return defaultImgUrl;
	}

	public void setDefaultImgUrl(String defaultImgUrl) {
		this.defaultImgUrl = defaultImgUrl;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getVenue() {
		return venue;
	}

	public void setVenue(String venue) {
		this.venue = venue;
	}
}
