/*
 * Holds one entry in a forward chain: who forwarded, the text, and whether it is the root. rootId
 * can be set but has no getter here, and isRoot is read through isIsRoot. All strings start null.
 */
package com.example.ydsport.bean;

import java.io.Serializable;

/**
 * 转发链中的一条
 */
public class CflstForwardContentDto implements Serializable {
	private static final long serialVersionUID = 1L;

	private String userId;
	private String userNameUserName;
	private String content;
	/**
	 * Defaults to false, so an entry counts as non-root unless setIsRoot(true) is called.
	 */
	private boolean isRoot;
	private String rootId;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserNameUserName() {
		return userNameUserName;
	}

	public void setUserNameUserName(String userNameUserName) {
		this.userNameUserName = userNameUserName;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public boolean isIsRoot() {
		return isRoot;
	}

	public void setIsRoot(boolean isRoot) {
		this.isRoot = isRoot;
	}

	public void setRootId(String rootId) {
		this.rootId = rootId;
	}

}
