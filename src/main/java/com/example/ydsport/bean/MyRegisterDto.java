/*
 * Describes one player registration, created empty and filled through setters, or built from a
 * JSONObject. The JSON constructor fills only nine fields, and every other field keeps its Java
 * default (0, 0.0, false or null) until a setter runs. getStatus(int) turns a status code into a
 * display label without reading the Status field, so callers pass the code in, for example
 * getStatus(getStatus()).
 */
package com.example.ydsport.bean;

import java.io.Serializable;

import org.json.JSONObject;

public class MyRegisterDto implements Serializable{
	private static final long serialVersionUID = 1L;
	/**
	 * Leaves every field at its default, including the strings, which stay null rather than empty.
	 */
	public MyRegisterDto(){
		
	}
	/**
	 * Uses opt* lookups, so no key is required: a missing string gives "", a missing int 0 and a
	 * missing boolean false. The int is read from the key "SubstitueStatus" into the field of that
	 * same spelling, and the separate SubstituteStatus field is not touched here.
	 */
	public MyRegisterDto(JSONObject jo){
		PlayerName = jo.optString("PlayerName");
		CardNumber = jo.optString("CardNumber");
		Face = jo.optString("Face");
		SubstitueStatus = jo.optInt("SubstitueStatus");
		SubstituteRemarks = jo.optString("SubstituteRemarks");
		IsRegisterBySelf = jo.optBoolean("IsRegisterBySelf");
		UserID = jo.optString("UserID");
		CreateDate = jo.optString("CreateDate");
		LastUpdateDate = jo.optString("LastUpdateDate");
	}
	/**
	 * 百科球员ID
	 */
    private int BaikeID;
    private int PlayerID;
    private String PlayerName;
    private String PlayerShortName;
    private String Face;
    /**
     * Face is filled from JSON, while FaceDisplay is a separate string that only its setter
     * writes.
     */
    private String FaceDisplay;
    private String ClothingSize;
    /**
     * Height and Weight are doubles and stay 0.0 unless set, since the JSON constructor reads
     * neither.
     */
    private double Height;
    private double Weight;
    private int PlayerGender;
    private String BirthDate;
    private int  CardTypeEnum;
    private int CardType;
    private String CardNumber;
    private String OriginalCardNumber;
    private int PlayerType;
    /**
     * Gender is a boolean kept apart from the int PlayerGender; the two are set independently and
     * nothing here keeps them in step.
     */
    private boolean Gender;
    private boolean IsReferee;
    private boolean IsCoach;
    private int Status;
    private String StatusRemarks;
    private boolean IsDeleted;
    private int DownID;
    private int CityID;
    private int ProvinceID;
    private String Address;
    /**
     * 提交报名后替代状态。
     */
    private int SubstituteStatus;
    /**
     * CreateDate and LastUpdateDate are kept as the raw strings from JSON, and no date parsing
     * happens here.
     */
    private String CreateDate;
    private int CreateUserID;
    private String LastUpdateDate;
    private String Email;
    private String MobileNumber;
    /**
     * Both hold int values and are set only through their setters.
     */
    private int RegisterAuditStatusChinese;
    private int ClaimAuditStatusChinese;
    
	public String getAddress() {
		return Address;
	}
	public int getBaikeID() {
		return BaikeID;
	}
	public String getBirthDate() {
		return BirthDate;
	}
	public String getCardNumber() {
		return CardNumber;
	}
	public int getCardType() {
		return CardType;
	}
	public int getCardTypeEnum() {
		return CardTypeEnum;
	}
	public int getCityID() {
		return CityID;
	}
	public int getClaimAuditStatusChinese() {
		return ClaimAuditStatusChinese;
	}
	public String getClothingSize() {
		return ClothingSize;
	}
	public String getCreateDate() {
		return CreateDate;
	}
	public int getCreateUserID() {
		return CreateUserID;
	}
	public int getDownID() {
		return DownID;
	}
	public String getEmail() {
		return Email;
	}
	public String getFace() {
		return Face;
	}
	public String getFaceDisplay() {
		return FaceDisplay;
	}
	public double getHeight() {
		return Height;
	}
	public String getLastUpdateDate() {
		return LastUpdateDate;
	}
	public String getMobileNumber() {
		return MobileNumber;
	}
	public String getOriginalCardNumber() {
		return OriginalCardNumber;
	}
	public int getPlayerGender() {
		return PlayerGender;
	}
	public int getPlayerID() {
		return PlayerID;
	}
	public String getPlayerName() {
		return PlayerName;
	}
	public String getPlayerShortName() {
		return PlayerShortName;
	}
	public int getPlayerType() {
		return PlayerType;
	}
	public int getProvinceID() {
		return ProvinceID;
	}
	public int getRegisterAuditStatusChinese() {
		return RegisterAuditStatusChinese;
	}
	public int getStatus() {
		return Status;
	}
	/**
	 * Maps a status code to a label with a switch: 1 gives the pending label, 2 the rejected
	 * label, 99 the banned label, and both 0 and 3 give the same approved label.
	 */
	public String getStatus(int s) {
		// Starts empty, so any code without a case, such as 4 or -1, returns "" rather than null.
		String string="";
		switch (s) {
		case 1:
			string = "待审核";
			break;
		case 3:
			string = "通过";
			break;
		case 2:
			string = "拒绝";
			break;
		case 0:
			string = "通过";
			break;
		case 99:
			string = "禁赛";
			break;

		default:
			break;
		}
		return string;
	}
	public String getStatusRemarks() {
		return StatusRemarks;
	}
	/**
	 * Returns the field filled from the JSON key "SubstitueStatus"; getSubstituteStatus below
	 * returns a different field that only its setter writes.
	 */
	public int getSubstitueStatus() {
		return SubstitueStatus;
	}
	public String getSubstituteRemarks() {
		return SubstituteRemarks;
	}
	public int getSubstituteStatus() {
		return SubstituteStatus;
	}
	public String getUserID() {
		return UserID;
	}
	public double getWeight() {
		return Weight;
	}
	public boolean isGender() {
		return Gender;
	}
	public boolean isIsCoach() {
		return IsCoach;
	}
	public boolean isIsDeleted() {
		return IsDeleted;
	}
	public boolean isIsReferee() {
		return IsReferee;
	}
	/**
	 * Returns false both when the key was absent and when it held false, so those two cases cannot
	 * be told apart from here.
	 */
	public boolean isIsRegisterBySelf() {
		return IsRegisterBySelf;
	}
	public void setAddress(String address) {
		Address = address;
	}
	public void setBaikeID(int baikeID) {
		BaikeID = baikeID;
	}
	public void setBirthDate(String birthDate) {
		BirthDate = birthDate;
	}
	public void setCardNumber(String cardNumber) {
		CardNumber = cardNumber;
	}
	public void setCardType(int cardType) {
		CardType = cardType;
	}
	public void setCardTypeEnum(int cardTypeEnum) {
		CardTypeEnum = cardTypeEnum;
	}
	public void setCityID(int cityID) {
		CityID = cityID;
	}
	public void setClaimAuditStatusChinese(int claimAuditStatusChinese) {
		ClaimAuditStatusChinese = claimAuditStatusChinese;
	}
	public void setClothingSize(String clothingSize) {
		ClothingSize = clothingSize;
	}
	public void setCreateDate(String createDate) {
		CreateDate = createDate;
	}
	public void setCreateUserID(int createUserID) {
		CreateUserID = createUserID;
	}
	public void setDownID(int downID) {
		DownID = downID;
	}
	public void setEmail(String email) {
		Email = email;
	}
	public void setFace(String face) {
		Face = face;
	}
	public void setFaceDisplay(String faceDisplay) {
		FaceDisplay = faceDisplay;
	}
	public void setGender(boolean gender) {
		Gender = gender;
	}
	public void setHeight(double height) {
		Height = height;
	}
	public void setIsCoach(boolean isCoach) {
		IsCoach = isCoach;
	}
	public void setIsDeleted(boolean isDeleted) {
		IsDeleted = isDeleted;
	}
	public void setIsReferee(boolean isReferee) {
		IsReferee = isReferee;
	}
	public void setIsRegisterBySelf(boolean isRegisterBySelf) {
		IsRegisterBySelf = isRegisterBySelf;
	}
	public void setLastUpdateDate(String lastUpdateDate) {
		LastUpdateDate = lastUpdateDate;
	}
	public void setMobileNumber(String mobileNumber) {
		MobileNumber = mobileNumber;
	}
	public void setOriginalCardNumber(String originalCardNumber) {
		OriginalCardNumber = originalCardNumber;
	}
	public void setPlayerGender(int playerGender) {
		PlayerGender = playerGender;
	}
	public void setPlayerID(int playerID) {
		PlayerID = playerID;
	}
	public void setPlayerName(String playerName) {
		PlayerName = playerName;
	}
	public void setPlayerShortName(String playerShortName) {
		PlayerShortName = playerShortName;
	}
	public void setPlayerType(int playerType) {
		PlayerType = playerType;
	}
	public void setProvinceID(int provinceID) {
		ProvinceID = provinceID;
	}
	public void setRegisterAuditStatusChinese(int registerAuditStatusChinese) {
		RegisterAuditStatusChinese = registerAuditStatusChinese;
	}
	public void setStatus(int status) {
		Status = status;
	}
	public void setStatusRemarks(String statusRemarks) {
		StatusRemarks = statusRemarks;
	}
	public void setSubstitueStatus(int substitueStatus) {
		SubstitueStatus = substitueStatus;
	}
	public void setSubstituteRemarks(String substituteRemarks) {
		SubstituteRemarks = substituteRemarks;
	}
	public void setSubstituteStatus(int substituteStatus) {
		SubstituteStatus = substituteStatus;
	}
	public void setUserID(String userID) {
		UserID = userID;
	}
	public void setWeight(double weight) {
		Weight = weight;
	}
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	/**
	 * Although declared after the methods, these are ordinary instance fields. Together with
	 * PlayerName, CardNumber, Face, CreateDate and LastUpdateDate, they are the fields the JSON
	 * constructor fills.
	 */
	private int SubstitueStatus;
    private String SubstituteRemarks;
    private boolean IsRegisterBySelf;
    private String UserID;
	
}
