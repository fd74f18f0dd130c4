/*
 * Mutable cell of the booking grid, filled through setters, with both booleans false until set.
 * time and timeStr are stored independently and neither is derived from the other, so whoever
 * fills a cell must keep them matching.
 */
package com.example.ydsport.bean;

import java.io.Serializable;

/**
 * 预约时间格中的一格：整点、能否选、是否已选
 */
public class TrainTimeStatusDto implements Serializable {
	private static final long serialVersionUID = 1L;

	private String timeStr;
	private int time;
	private boolean ifCanCheck;
	private boolean ifCheck;

	public String getTimeStr() {
		return timeStr;
	}

	public void setTimeStr(String timeStr) {
		this.timeStr = timeStr;
	}

	public int getTime() {
		return time;
	}

	public void setTime(int time) {
		this.time = time;
	}

	public boolean isIfCanCheck() {
		return ifCanCheck;
	}

	public void setIfCanCheck(boolean ifCanCheck) {
		this.ifCanCheck = ifCanCheck;
	}

	public boolean isIfCheck() {
		return ifCheck;
	}

	public void setIfCheck(boolean ifCheck) {
		this.ifCheck = ifCheck;
	}
}
