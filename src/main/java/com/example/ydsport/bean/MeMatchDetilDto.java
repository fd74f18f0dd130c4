/*
 * Holds the details of one of the user's matches. It is filled only through setters, since there
 * is no JSON constructor. Every field starts at 0 or null except the event list, which starts as
 * an empty list. Dates, Fee and PhoneNum are kept as text. Id is an int here while MeMatchDto
 * keeps its Id as a String, so linking the two needs a conversion.
 */
package com.example.ydsport.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的比赛-比赛详情
 */
public class MeMatchDetilDto implements Serializable {
	private static final long serialVersionUID = 1L;
	private int Id;
	private String Name;
	private String Description;
	private String BeginDate;
	private String EndDate;
	/**
	 * Text, so any arithmetic on the fee needs parsing first.
	 */
	private String Fee;
	/**
	 * Field and accessor names use this spelling; JSON mapping by field name must match it.
	 */
	private String Stuadium;
	private String PhoneNum;
	private String Logo;
	private String EnrollStartDate;
	private String EnrollEndDate;
	/**
	 * IsOnlyPlayer and IsApplyScore are ints with no range check; any value set is kept.
	 */
	private int IsOnlyPlayer;
	private int IsApplyScore;
	private int StatusId;
	/**
	 * Non-null at construction, but setListMeDetilItemDto can replace it with null.
	 */
	private List<MeDetilItemDto> ListMeDetilItemDto = new ArrayList<MeDetilItemDto>();

	public int getId() {
		return Id;
	}

	public void setId(int Id) {
		this.Id = Id;
	}

	public String getName() {
		return Name;
	}

	public void setName(String Name) {
		this.Name = Name;
	}

	public String getDescription() {
		return Description;
	}

	public void setDescription(String Description) {
		this.Description = Description;
	}

	public String getBeginDate() {
		return BeginDate;
	}

	public void setBeginDate(String BeginDate) {
		this.BeginDate = BeginDate;
	}

	public String getEndDate() {
		return EndDate;
	}

	public void setEndDate(String EndDate) {
		this.EndDate = EndDate;
	}

	public String getFee() {
		return Fee;
	}

	public void setFee(String Fee) {
		this.Fee = Fee;
	}

	public String getStuadium() {
		return Stuadium;
	}

	public void setStuadium(String Stuadium) {
		this.Stuadium = Stuadium;
	}

	public String getPhoneNum() {
		return PhoneNum;
	}

	public void setPhoneNum(String PhoneNum) {
		this.PhoneNum = PhoneNum;
	}

	public String getLogo() {
		return Logo;
	}

	public void setLogo(String Logo) {
		this.Logo = Logo;
	}

	public String getEnrollStartDate() {
		return EnrollStartDate;
	}

	public void setEnrollStartDate(String EnrollStartDate) {
		this.EnrollStartDate = EnrollStartDate;
	}

	public String getEnrollEndDate() {
		return EnrollEndDate;
	}

	public void setEnrollEndDate(String EnrollEndDate) {
		this.EnrollEndDate = EnrollEndDate;
	}

	public int getIsOnlyPlayer() {
		return IsOnlyPlayer;
	}

	public void setIsOnlyPlayer(int IsOnlyPlayer) {
		this.IsOnlyPlayer = IsOnlyPlayer;
	}

	public int getIsApplyScore() {
		return IsApplyScore;
	}

	public void setIsApplyScore(int IsApplyScore) {
		this.IsApplyScore = IsApplyScore;
	}

	public int getStatusId() {
		return StatusId;
	}

	public void setStatusId(int StatusId) {
		this.StatusId = StatusId;
	}

	public List<MeDetilItemDto> getListMeDetilItemDto() {
		return ListMeDetilItemDto;
	}

	/**
	 * Stores the given list itself, not a copy. Example: a caller holding the list from
	 * getListMeDetilItemDto keeps the old list after this call. Its later edits no longer reach
	 * this object.
	 */
	public void setListMeDetilItemDto(List<MeDetilItemDto> ListMeDetilItemDto) {
		this.ListMeDetilItemDto = ListMeDetilItemDto;
	}

}
