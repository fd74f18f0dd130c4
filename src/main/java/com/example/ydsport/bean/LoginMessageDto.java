/*
 * Serializable user profile of the kind LoginDto carries as its User. It holds plain accessors
 * over strings and ints, arrays of description and bound-account objects, and a list of phone
 * images. Values such as Age, Balance and Dist are kept as strings, while PlayerId and
 * TrainPartnerId are ints.
 */
package com.example.ydsport.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing this object also writes the Descriptions, LoginBoundSNS and phoneImageDto contents,
 * so those element types must be Serializable or writeObject throws NotSerializableException.
 */
public class LoginMessageDto implements Serializable{
	private String Balance ;	 
	 private String Age;
	 private String Dist;
	 private String Id;
	 /**
	  * Arrays are stored and returned as given, so a caller and this object share the same array
	  * instance.
	  */
	 private String[] Images;
	 private String IsFriend;
	 private String Name;
	 private int PlayerId;
	 private String CurAddrName;
	 private String BeHereMin;
	 private String HeaderUrl;
	 private LoginDeItemsDto[] Descriptions;
	 private LoginBoundSNS[] LoginBoundSNS;
	/**
	 * Held as a List while Images and the other collections are arrays; nothing in this class
	 * keeps it in step with Images.
	 */
	private List<PhoneImageDto> phoneImageDto;
	
	public List<PhoneImageDto> getPhoneImageDto() {
		return phoneImageDto;
	}

	public void setPhoneImageDto(List<PhoneImageDto> phoneImageDto) {
		this.phoneImageDto = phoneImageDto;
	}

	 private String PhoneNum;//用户手机
	public String getPhoneNum() {
		return PhoneNum;
	}

	public void setPhoneNum(String phoneNum) {
		PhoneNum = phoneNum;
	}

	private String Sign;//个性签名
	 private String Sex;
	 private int TrainPartnerId;
	 
	public String getAge() {
		return Age;
	}

	public String getBalance() {
		return Balance;
	}

	public String getBeHereMin() {
		return BeHereMin;
	}

	public String getCurAddrName() {
		return CurAddrName;
	}

	public LoginDeItemsDto[] getDescriptions() {
		return Descriptions;
	}

	public String getDist() {
		return Dist;
	}

	public String getHeaderUrl() {
		return HeaderUrl;
	}

	public String getId() {
		return Id;
	}

	public String[] getImages() {
		return Images;
	}

	public String getIsFriend() {
		return IsFriend;
	}

	public LoginBoundSNS[] getLoginBoundSNS() {
		return LoginBoundSNS;
	}

	public String getName() {
		return Name;
	}

	public int getPlayerId() {
		return PlayerId;
	}

	public String getSex() {
		return Sex;
	}

	public String getSign() {
		return Sign;
	}

	public int getTrainPartnerId() {
		return TrainPartnerId;
	}

	public void setAge(String age) {
		Age = age;
	}

	public void setBalance(String balance) {
		Balance = balance;
	}

	public void setBeHereMin(String beHereMin) {
		BeHereMin = beHereMin;
	}

	public void setCurAddrName(String curAddrName) {
		CurAddrName = curAddrName;
	}

	public void setDescriptions(LoginDeItemsDto[] descriptions) {
		Descriptions = descriptions;
	}

	public void setDist(String dist) {
		Dist = dist;
	}

	public void setHeaderUrl(String headerUrl) {
		HeaderUrl = headerUrl;
	}

	public void setId(String id) {
		Id = id;
	}

	public void setImages(String[] images) {
		Images = images;
	}

	public void setIsFriend(String isFriend) {
		IsFriend = isFriend;
	}

	public void setLoginBoundSNS(LoginBoundSNS[] loginBoundSNS) {
		LoginBoundSNS = loginBoundSNS;
	}

	public void setName(String name) {
		Name = name;
	}

	public void setPlayerId(int playerId) {
		PlayerId = playerId;
	}

	public void setSex(String sex) {
		Sex = sex;
	}

	public void setSign(String sign) {
		Sign = sign;
	}

	public void setTrainPartnerId(int trainPartnerId) {
		TrainPartnerId = trainPartnerId;
	}

	/**
	 * Declared at the end, but it fixes the stream version for the whole object, so compatible
	 * field changes still deserialize.
	 */
	private static final long serialVersionUID = 1L;

	public static long getSerialversionuid() {
		return serialVersionUID;
	}
}
