/*
 * A team id and name plus a selection flag for list use. flag is a plain boolean that stays false
 * until setFlag changes it. TeamId is an int, so it defaults to 0 when the key is missing.
 */
package com.example.ydsport.bean;

import java.io.Serializable;

/**
 * 代表队（Team.ashx m=2 的 Content 项），flag 表示列表中是否选中
 */
public class ActionTeamDto implements Serializable {
	private static final long serialVersionUID = 1L;
	private int TeamId;
	private String TeamName;
	private boolean flag;

	public int getTeamId() {
		return TeamId;
	}

	public void setTeamId(int teamId) {
		TeamId = teamId;
	}

	public String getTeamName() {
		return TeamName;
	}

	public void setTeamName(String teamName) {
		TeamName = teamName;
	}

	public boolean isFlag() {
		return flag;
	}

	public void setFlag(boolean flag) {
		this.flag = flag;
	}
}
