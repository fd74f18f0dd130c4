/*
 * One entry of the user's enrollments, filled by Gson from JSON keys that match the capitalized
 * field names. Most values are strings, including the ids and the HasPaid and AllowPay flags; only
 * GameEvtItemId is an int. SignListAdapter reads PCName, MGName, CreatedDate and EnrollStatus for
 * its rows.
 */
package com.example.ydsport.bean;

import java.io.Serializable;

/**
 * 我的报名项目（gson 从报名列表填充）
 */
public class ActionMySignDto implements Serializable {
	private static final long serialVersionUID = 1L;

	private String HasPaid;
	private String EnrollStatusId;
	private String EnrollStatus;
	private String AllowPay;
	private String MGEId;
	private String MPCId;
	private String MGName;
	private String MGEName;
	private String PCName;
	private String CreatedDate;
	/**
	 * Because this field is an int, it stays 0 when the key is missing from the JSON.
	 */
	private int GameEvtItemId;

	public String getHasPaid() {
		return HasPaid;
	}

	public void setHasPaid(String hasPaid) {
		HasPaid = hasPaid;
	}

	public String getEnrollStatusId() {
		return EnrollStatusId;
	}

	public void setEnrollStatusId(String enrollStatusId) {
		EnrollStatusId = enrollStatusId;
	}

	public String getEnrollStatus() {
		return EnrollStatus;
	}

	public void setEnrollStatus(String enrollStatus) {
		EnrollStatus = enrollStatus;
	}

	public String getAllowPay() {
		return AllowPay;
	}

	public void setAllowPay(String allowPay) {
		AllowPay = allowPay;
	}

	public String getMGEId() {
		return MGEId;
	}

	public void setMGEId(String mGEId) {
		MGEId = mGEId;
	}

	public String getMPCId() {
		return MPCId;
	}

	public void setMPCId(String mPCId) {
		MPCId = mPCId;
	}

	public String getMGName() {
		return MGName;
	}

	public void setMGName(String mGName) {
		MGName = mGName;
	}

	public String getMGEName() {
		return MGEName;
	}

	public void setMGEName(String mGEName) {
		MGEName = mGEName;
	}

	public String getPCName() {
		return PCName;
	}

	public void setPCName(String pCName) {
		PCName = pCName;
	}

	public String getCreatedDate() {
		return CreatedDate;
	}

	public void setCreatedDate(String createdDate) {
		CreatedDate = createdDate;
	}

	public int getGameEvtItemId() {
		return GameEvtItemId;
	}

	public void setGameEvtItemId(int gameEvtItemId) {
		GameEvtItemId = gameEvtItemId;
	}

}
