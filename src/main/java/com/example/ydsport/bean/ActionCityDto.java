/*
 * Serializable holder for a city record: id, name, creation date, description, type id, type name
 * and URL, all stored as strings. It only stores and returns values, with no checks.
 */
package com.example.ydsport.bean;

import java.io.Serializable;

/**
 * 城市
 */
public class ActionCityDto implements Serializable {
	/**
	 * A fixed version id lets serialized instances be read back while the field layout stays
	 * compatible.
	 */
	private static final long serialVersionUID = 1L;

	private String id;
	private String name;
	private String createdDate;
	private String description;
	private String typeId;
	private String typeName;
	private String url;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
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

	public String getDescription() {
		return description;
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

	public String getTypeName() {
		return typeName;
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

}
