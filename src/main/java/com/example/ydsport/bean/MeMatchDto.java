/*
 * Holds one row of the user's match list, filled through setters. Id is a String here. LogoUrl can
 * be set but has no getter in this class. IsRealName is an int with no range check.
 */
package com.example.ydsport.bean;

import java.io.Serializable;

/**
 * 我的比赛列表一项
 */
public class MeMatchDto implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Text, unlike the int Id of MeMatchDetilDto.
	 */
	private String Id;
	private String LogoUrl;
	private String Name;
	private String MatchDate;
	private int IsRealName;
	private String StatusName;

	public String getId() {
		return Id;
	}

	public void setId(String Id) {
		this.Id = Id;
	}

	public void setLogoUrl(String LogoUrl) {
		this.LogoUrl = LogoUrl;
	}

	public String getName() {
		return Name;
	}

	public void setName(String Name) {
		this.Name = Name;
	}

	public String getMatchDate() {
		return MatchDate;
	}

	public void setMatchDate(String MatchDate) {
		this.MatchDate = MatchDate;
	}

	public int getIsRealName() {
		return IsRealName;
	}

	public void setIsRealName(int IsRealName) {
		this.IsRealName = IsRealName;
	}

	public String getStatusName() {
		return StatusName;
	}

	public void setStatusName(String StatusName) {
		this.StatusName = StatusName;
	}

}
