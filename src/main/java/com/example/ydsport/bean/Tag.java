/*
 * Holds one training tag filled through setters, with the same fields as SportItem. Only the name
 * has a getter, so the other values are stored but cannot be read back from this class.
 */
package com.example.ydsport.bean;

/**
 * 陪练标签（train_user.ashx m=1 的 Tag）
 */
public class Tag {
	private int id;
	private int typeId;
	private String name;
	private String createdDate;
	private String description;
	private String typeName;
	private String url;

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

	public void setCreatedDate(String createdDate) {
		this.createdDate = createdDate;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
