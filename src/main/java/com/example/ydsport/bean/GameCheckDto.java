/*
 * Holds a chosen game style and its name. flag is a public field that starts false. It has a
 * setter but no getter, so it is read directly.
 */
package com.example.ydsport.bean;

import java.io.Serializable;

/**
 * 创建比赛时选择的一个比赛项目：项目类型与别名
 */
public class GameCheckDto implements Serializable {
	private static final long serialVersionUID = 1L;
	private String gamestyle;
	private String gamename;
	public boolean flag;

	public String getGamestyle() {
		return gamestyle;
	}

	public void setGamestyle(String gamestyle) {
		this.gamestyle = gamestyle;
	}

	public String getGamename() {
		return gamename;
	}

	public void setGamename(String gamename) {
		this.gamename = gamename;
	}

	public void setFlag(boolean flag) {
		this.flag = flag;
	}
}
