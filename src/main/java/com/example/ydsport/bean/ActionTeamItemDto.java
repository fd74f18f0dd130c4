/*
 * One team enrollment: enrollment status, payment flags, event and category names, price,
 * description, coach and leader contacts, and a list of Player entries. AllowPay, CreatedDate,
 * EnrollStatus, EnrollStatusId, GameEvtItemId, HasPaid, MatchId, MPCId and TotalPrice have setters
 * only, so outside code can fill them but not read them back. Ids and flags are ints here, while
 * ActionMySignDto keeps them as strings.
 */
package com.example.ydsport.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 一条报名的队伍信息（team.ashx m=9），含队员列表
 */
public class ActionTeamItemDto implements Serializable {
	private static final long serialVersionUID = 1L;
	private int TeamId;
	private int AllowPay;
	private String CreatedDate;
	private String EnrollStatus;
	private int EnrollStatusId;
	private int GameEvtItemId;
	private int HasPaid;
	private int MatchId;
	private int MGEId;
	private String MGEName;
	private String MGName;
	private int MPCId;
	private String PCName;
	private String TotalPrice;
	private String Description;
	private String Coach;
	private String CoachPhoneNum;
	private String Leader;
	private String LeaderPhoneNum;
	/**
	 * Stays null until it is set. getListPlayer returns this same list reference, so a caller's
	 * edits change this object.
	 */
	private List<Player> listPlayer;

	public int getTeamId() {
		return TeamId;
	}

	public void setTeamId(int v) {
		TeamId = v;
	}

	public void setAllowPay(int v) {
		AllowPay = v;
	}

	public void setCreatedDate(String v) {
		CreatedDate = v;
	}

	public void setEnrollStatus(String v) {
		EnrollStatus = v;
	}

	public void setEnrollStatusId(int v) {
		EnrollStatusId = v;
	}

	public void setGameEvtItemId(int v) {
		GameEvtItemId = v;
	}

	public void setHasPaid(int v) {
		HasPaid = v;
	}

	public void setMatchId(int v) {
		MatchId = v;
	}

	public int getMGEId() {
		return MGEId;
	}

	public void setMGEId(int v) {
		MGEId = v;
	}

	public String getMGEName() {
		return MGEName;
	}

	public void setMGEName(String v) {
		MGEName = v;
	}

	public String getMGName() {
		return MGName;
	}

	public void setMGName(String v) {
		MGName = v;
	}

	public void setMPCId(int v) {
		MPCId = v;
	}

	public String getPCName() {
		return PCName;
	}

	public void setPCName(String v) {
		PCName = v;
	}

	public void setTotalPrice(String v) {
		TotalPrice = v;
	}

	public String getDescription() {
		return Description;
	}

	public void setDescription(String v) {
		Description = v;
	}

	public String getCoach() {
		return Coach;
	}

	public void setCoach(String v) {
		Coach = v;
	}

	public String getCoachPhoneNum() {
		return CoachPhoneNum;
	}

	public void setCoachPhoneNum(String v) {
		CoachPhoneNum = v;
	}

	public String getLeader() {
		return Leader;
	}

	public void setLeader(String v) {
		Leader = v;
	}

	public String getLeaderPhoneNum() {
		return LeaderPhoneNum;
	}

	public void setLeaderPhoneNum(String v) {
		LeaderPhoneNum = v;
	}

	public List<Player> getListPlayer() {
		return listPlayer;
	}

	public void setListPlayer(List<Player> listPlayer) {
		this.listPlayer = listPlayer;
	}
}
