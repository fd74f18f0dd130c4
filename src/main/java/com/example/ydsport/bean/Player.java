/*
 * Serializable holder for one team member, filled field by field through setters. Only the id and
 * name have getters; the remaining fields, such as type, description and url, are stored but
 * cannot be read back here.
 */
package com.example.ydsport.bean;

import java.io.Serializable;

/**
 * 报名队伍中的一名队员（team.ashx m=9 的 Players 项）
 */
public class Player implements Serializable {
	private static final long serialVersionUID = 1L;
	private String CreatedDate;
	private String Description;
	private int Id;
	private String Name;
	private int TypeId;
	private String TypeName;
	private String Url;

	public void setCreatedDate(String createdDate) {
		CreatedDate = createdDate;
	}

	public void setDescription(String description) {
		Description = description;
	}

	public int getId() {
		return Id;
	}

	public void setId(int id) {
		Id = id;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public void setTypeId(int typeId) {
		TypeId = typeId;
	}

	public void setTypeName(String typeName) {
		TypeName = typeName;
	}

	public void setUrl(String url) {
		Url = url;
	}
}
