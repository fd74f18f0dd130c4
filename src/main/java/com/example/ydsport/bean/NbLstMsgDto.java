/*
 * Holds one entry of a list of nearby users, filled from a JSONObject and afterwards editable
 * through setters. Every field is read with an opt* call, so a missing key never throws: strings
 * become "", and ints and the long Id become 0. There is no no-arg constructor, so every instance
 * starts from JSON.
 */
package com.example.ydsport.bean;

import java.io.Serializable;

import org.json.JSONObject;

public class NbLstMsgDto implements Serializable{
	private static final long serialVersionUID = 1L;
	private int MessageNum;
	/**
	 * IsFriend is an int code rather than a boolean, and a missing key gives 0.
	 */
	private int IsFriend;
	private int Age;
	private int Sex;
	private int BeHereMin;
	private String Sign;
	private String HeaderUrl;
	private String Name;
	private String CurAddrName;
	private double Dist;
	/**
	 * Id is a long read with optLong, so values beyond the int range are kept.
	 */
	private long Id;
	/**
	 * LastLoginTime is kept as the raw string, and nothing here parses it.
	 */
	private String LastLoginTime;
	private String Memo;
	private String Property;
	public NbLstMsgDto(JSONObject jo){
		MessageNum = jo.optInt("MessageNum");
		IsFriend = jo.optInt("IsFriend");
		Age = jo.optInt("Age");
		Sex= jo.optInt("Sex");
		BeHereMin = jo.optInt("BeHereMin");
		Sign = jo.optString("Sign");
		HeaderUrl = jo.optString("HeaderUrl");
		Name = jo.optString("Name");
		CurAddrName = jo.optString("CurAddrName");
		Sign = jo.optString("Sign");
		// optDouble returns NaN, not 0, when "Dist" is absent or not a number, so any code that
		// compares or formats the distance must allow for NaN.
		Dist = jo.optDouble("Dist");
		Id = jo.optLong("Id");
		LastLoginTime = jo.optString("LastLoginTime");
		Memo = jo.optString("Memo");
		Property = jo.optString("Property");
	}
	public int getAge() {
		return Age;
	}
	public int getBeHereMin() {
		return BeHereMin;
	}
	public String getCurAddrName() {
		return CurAddrName;
	}
	public double getDist() {
		return Dist;
	}
	public String getHeaderUrl() {
		return HeaderUrl;
	}
	public long getId() {
		return Id;
	}
	public int getIsFriend() {
		return IsFriend;
	}
	public String getLastLoginTime() {
		return LastLoginTime;
	}
	public String getMemo() {
		return Memo;
	}
	public int getMessageNum() {
		return MessageNum;
	}
	public String getName() {
		return Name;
	}
	public String getProperty() {
		return Property;
	}
	public int getSex() {
		return Sex;
	}
	public String getSign() {
		return Sign;
	}
	public void setAge(int age) {
		Age = age;
	}
	public void setBeHereMin(int beHereMin) {
		BeHereMin = beHereMin;
	}
	public void setCurAddrName(String curAddrName) {
		CurAddrName = curAddrName;
	}
	public void setDist(double dist) {
		Dist = dist;
	}
	public void setHeaderUrl(String headerUrl) {
		HeaderUrl = headerUrl;
	}
	public void setId(long id) {
		Id = id;
	}
	public void setIsFriend(int isFriend) {
		IsFriend = isFriend;
	}
	public void setLastLoginTime(String lastLoginTime) {
		LastLoginTime = lastLoginTime;
	}
	public void setMemo(String memo) {
		Memo = memo;
	}
	public void setMessageNum(int messageNum) {
		MessageNum = messageNum;
	}
	public void setName(String name) {
		Name = name;
	}
	public void setProperty(String property) {
		Property = property;
	}
	public void setSex(int sex) {
		Sex = sex;
	}
	public void setSign(String sign) {
		Sign = sign;
	}
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	
	
}
