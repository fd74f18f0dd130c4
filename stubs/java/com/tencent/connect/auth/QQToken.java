// Stand-in for the Tencent QQ SDK (not served by any registry): the signed-in identity.
// The openid and access token come from the settings ydsport.qq.openid and ydsport.qq.token.
package com.tencent.connect.auth;

public class QQToken {
	private String openId;
	private String accessToken;

	public String getOpenId() {
		return openId;
	}

	public String getAccessToken() {
		return accessToken;
	}

	public boolean isSessionValid() {
		return openId != null && accessToken != null;
	}

	void signIn() {
		openId = System.getProperty("ydsport.qq.openid", "stub-qq-openid");
		accessToken = System.getProperty("ydsport.qq.token", "stub-qq-token");
	}

	void signOut() {
		openId = null;
		accessToken = null;
	}
}
