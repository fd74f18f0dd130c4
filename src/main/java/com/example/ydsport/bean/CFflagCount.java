/*
 * Four int counters that all start at 0. Only cfCount can be read back; touCount, yaoCount and
 * xiaoxi can only be set, though all four are written when an instance is serialized.
 */
package com.example.ydsport.bean;

import java.io.Serializable;

/**
 * 发现/消息未读计数，序列化存于文件 "Count"
 */
public class CFflagCount implements Serializable {
	private static final long serialVersionUID = 1L;
	private int cfCount;
	private int touCount;
	private int yaoCount;
	private int xiaoxi;

	public int getCfCount() {
		return cfCount;
	}

	public void setCfCount(int cfCount) {
		this.cfCount = cfCount;
	}

	public void setTouCount(int touCount) {
		this.touCount = touCount;
	}

	public void setYaoCount(int yaoCount) {
		this.yaoCount = yaoCount;
	}

	public void setXiaoxi(int xiaoxi) {
		this.xiaoxi = xiaoxi;
	}
}
