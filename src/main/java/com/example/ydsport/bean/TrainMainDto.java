/*
 * Plain mutable record of one training partner, filled field by field through setters by whichever
 * code parses the server reply, and read back through the getters. Nothing here validates or
 * converts values: ids and flags stay ints, and dates, links and phone numbers stay the strings
 * given.
 */
package com.example.ydsport.bean;

import java.util.List;

/**
 * 陪练（train_user.ashx m=1 的一项；下单回复中的 TrainPtn 也用它）
 */
public class TrainMainDto {
	private int id;
	private int isVerify;
	private int typeId;
	private String name;
	/**
	 * Kept as the raw string received; this class never parses it into a date.
	 */
	private String createdDate;
	private String description;
	private String typeName;
	private String url;
	private String phoneNum;
	/**
	 * No initializer, so this list and listTag stay null until their setters run; readers should
	 * expect null rather than an empty list.
	 */
	private List<SportItem> listSportItem;
	private List<Tag> listTag;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getIsVerify() {
		return isVerify;
	}

	public void setIsVerify(int isVerify) {
		this.isVerify = isVerify;
	}

	public int getTypeId() {
		return typeId;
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

	public String getCreatedDate() {
		return createdDate;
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

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getPhoneNum() {
		return phoneNum;
	}

	public void setPhoneNum(String phoneNum) {
		this.phoneNum = phoneNum;
	}

	public List<SportItem> getListSportItem() {
		return listSportItem;
	}

	public void setListSportItem(List<SportItem> listSportItem) {
		this.listSportItem = listSportItem;
	}

	public List<Tag> getListTag() {
		return listTag;
	}

	public void setListTag(List<Tag> listTag) {
		this.listTag = listTag;
	}
}
