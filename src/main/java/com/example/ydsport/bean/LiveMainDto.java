/*
 * Holds one live section and the videos listed under it. Only name, typeId and the video list can
 * be read back. id, createdDate, description, typeName and url have setters only. It is not
 * Serializable, and the list is stored and returned by reference.
 */
package com.example.ydsport.bean;

import java.util.List;

/**
 * 直播分类（Live.ashx 的 Section），含该分类下的视频
 */
public class LiveMainDto {
	private int id;
	private String name;
	private String createdDate;
	private String description;
	/**
	 * Kept as a String here, while LiveSearchDto holds its typeId as an int.
	 */
	private String typeId;
	private String typeName;
	private String url;
	/**
	 * Null until setListLiveVideoDto runs; callers iterating it must handle that.
	 */
	private List<LiveVideoDto> listLiveVideoDto;

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setCreatedDate(String createdDate) {
		this.createdDate = createdDate;
	}

	public void setDescription(String description) {
		this.description = description;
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

	public void setUrl(String url) {
		this.url = url;
	}

	public List<LiveVideoDto> getListLiveVideoDto() {
		return listLiveVideoDto;
	}

	public void setListLiveVideoDto(List<LiveVideoDto> listLiveVideoDto) {
		this.listLiveVideoDto = listLiveVideoDto;
	}
}
