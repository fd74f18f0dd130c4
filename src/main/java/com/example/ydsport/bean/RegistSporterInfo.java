/*
 * Mutable form holder for registering an athlete: name, card number, phone number, verification
 * code, a self-registration flag and the player images, each with a getter and a setter.
 */
package com.example.ydsport.bean;

/**
 * 运动员报名表单（提交时由RequestParams.buildPlayerRegParams组成参数）
 */
public class RegistSporterInfo {
	private String name;
	private String card_num;
	private String phone_num;
	private String v_code;
	/**
	 * Stored as an int rather than a boolean; an instance that never calls the setter keeps 0.
	 */
	private int is_reg_self;
	/**
	 * Held as a single string; nothing here splits or checks it.
	 */
	private String player_imgs;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCard_num() {
		return card_num;
	}

	public void setCard_num(String card_num) {
		this.card_num = card_num;
	}

	public String getPhone_num() {
		return phone_num;
	}

	public void setPhone_num(String phone_num) {
		this.phone_num = phone_num;
	}

	public String getV_code() {
		return v_code;
	}

	public void setV_code(String v_code) {
		this.v_code = v_code;
	}

	public int getIs_reg_self() {
		return is_reg_self;
	}

	public void setIs_reg_self(int is_reg_self) {
		this.is_reg_self = is_reg_self;
	}

	public String getPlayer_imgs() {
		return player_imgs;
	}

	public void setPlayer_imgs(String player_imgs) {
		this.player_imgs = player_imgs;
	}
}
