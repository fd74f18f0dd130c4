/*
 * Serializable holder for a login reply: player and partner ids, the RtCode status string, a
 * TipNum string, the Token, a Msg text and the nested user profile as a LoginMessageDto. It has no
 * parsing code of its own, only accessors.
 */
package com.example.ydsport.bean;

import java.io.Serializable;

public class LoginDto implements Serializable {
	private int PlayerId;
	private int TrainPartnerId;
	private String RtCode;
	private String TipNum;
	private String Token;//认证令牌

	private String Msg;//消息   
	private LoginMessageDto User;//个人信息
	/**
	 * A fixed stream version keeps serialized instances readable across field changes that Java
	 * serialization treats as compatible.
	 */
	private static final long serialVersionUID = 1L;

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public String getMsg() {
		return Msg;
	}

	public int getPlayerId() {
		return PlayerId;
	}

	public String getRtCode() {
		return RtCode;
	}

	public String getTipNum() {
		return TipNum;
	}

	public String getToken() {
		return Token;
	}

	public int getTrainPartnerId() {
		return TrainPartnerId;
	}

	public LoginMessageDto getUser() {
		return User;
	}

	public void setMsg(String msg) {
		Msg = msg;
	}

	public void setPlayerId(int playerId) {
		PlayerId = playerId;
	}

	public void setRtCode(String rtCode) {
		RtCode = rtCode;
	}

	public void setTipNum(String tipNum) {
		TipNum = tipNum;
	}

	public void setToken(String token) {
		Token = token;
	}

	public void setTrainPartnerId(int trainPartnerId) {
		TrainPartnerId = trainPartnerId;
	}

	public void setUser(LoginMessageDto user) {
		User = user;
	}


	
}
