/*
 * A team member with an int Id, a Name and a Url. The capitalized names match JSON keys for
 * name-based mapping, and Id defaults to 0 when the key is absent.
 */
package com.example.ydsport.bean;

import java.io.Serializable;

/**
 * 队伍成员
 */
public class ActionTeamNameDto implements Serializable {
	private static final long serialVersionUID = 1L;

	private int Id;
	private String Name;
	private String Url;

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

	public String getUrl() {
		return Url;
	}

	public void setUrl(String url) {
		Url = url;
	}

}
