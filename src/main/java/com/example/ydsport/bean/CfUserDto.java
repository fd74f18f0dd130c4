/*
 * Describes the user who published a post. Unlike the other post beans, userId is an int, not a
 * String. distance, loginDate, isFriend and lstSportItem can be set but have no getter in this
 * class. The boolean isCoach is read through isIsCoach.
 */
package com.example.ydsport.bean;

import java.io.Serializable;

/**
 * 动态的发布者
 */
public class CfUserDto implements Serializable {
	private static final long serialVersionUID = 1L;

	private int userId;
	private String name;
	private String picurl;
	private String distance;
	private String sex;
	private boolean isCoach;
	private String loginDate;
	private boolean isFriend;
	/**
	 * The array is stored by reference, so later changes the caller makes to it show through here.
	 */
	private String[] lstSportItem;

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPicurl() {
		return picurl;
	}

	public void setPicurl(String picurl) {
		this.picurl = picurl;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public boolean isIsCoach() {
		return isCoach;
	}

	public void setIsCoach(boolean isCoach) {
		this.isCoach = isCoach;
	}

	public void setLoginDate(String loginDate) {
		this.loginDate = loginDate;
	}

	public void setIsFriend(boolean isFriend) {
		this.isFriend = isFriend;
	}

	public void setLstSportItem(String[] lstSportItem) {
		this.lstSportItem = lstSportItem;
	}

}
