/*
 * Serializable bean holding one sports event with its descriptive fields, plus client-side state:
 * a selection flag, an enroll flag and an errorMsg. The adapter handlers call setters of these
 * names (setFlag, setCanEnroll, setMPCId, setErrorMsg) on their action entries, and a Bundle key
 * of the class's name carries one instance to the sign-up screen. The class holds no logic beyond
 * plain accessors.
 */
package com.example.ydsport.bean;

import java.io.Serializable;

/**
 * Implementing Serializable lets a whole instance go into a Bundle via putSerializable; every
 * field is a String, int or boolean, so no other classes have to be serializable.
 */
public class ActionDataDto implements Serializable {
	
	/**
	 * 赛事id
	 */
	private String  Id;
	/**
	 * 赛事名字 
	 */
	private String Name;
	/**
	 * 个人报名ID或团队报名ID，已报名即为 1000000
	 */
	private String MPCId;
	/**
	 * 赛事类型ID 
	 */
	private String TypeId;
	/**
	 * 赛事类型名字
	 */
	private String TypeName;
	/**
	 * 报名时间
	 */
	private String EnrollDate;
	/**
	 * Kept as the raw string, like EnrollDate and GameTime; nothing in this class parses or checks
	 * the format.
	 */
	private String CreatedDate;
	/**
	 * 赛事场馆
	 */
	private String Venues;
	/**
	 * 赛事人数下限 
	 */
	private int PlayerMinCount;
	/**
	 * 赛事人数上限 
	 */
	private int PlayerMaxCount;
	/**
	 * 赛事状态ID 当前的状态
	 */
	private int StatusId;
	/**
	 * 赛事状态名字 
	 */
	private String StatusName;
	/**
	 * 赛事描述
	 */
	private String Description;
	/**
	 * Stored as an int, as HasPaid is, rather than as a boolean; this class attaches no meaning to
	 * particular values.
	 */
	private int IsScored;
	/**
	 * 是否缴费 
	 */
	private int HasPaid;
	/**
	 * 赛事缴费金额 
	 */
	private String Fee;
	/**
	 * 赛事图片路径
	 */
	private String Url;
	/**
	 * 联系人签名描述 
	 */
	private String ComtactDesc;
	/**
	 * 联系人电话 
	 */
	private String ContactPhoneNum;
	private String GameTime;
	
	/**
	 * Free text set from outside; the enroll-check handler writes a fixed marker here on success,
	 * so the field does not always hold an error.
	 */
	private String errorMsg;
	
	private boolean flag;//标记是否已被选中，true为已选中
	private boolean isCanEnroll;//是否可以报名，true可以报名
	
	private String Ruleurl ;//规程
	private String BannerImgUrl;
	private String ScheduleUrl ;

	
	/**
	 * An explicit stream version means compatible field changes do not by themselves make older
	 * serialized instances fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public String getBannerImgUrl() {
		return BannerImgUrl;
	}
	public String getComtactDesc() {
		return ComtactDesc;
	}

	public String getContactPhoneNum() {
		return ContactPhoneNum;
	}

	public String getCreatedDate() {
		return CreatedDate;
	}

	public String getDescription() {
		return Description;
	}

	public String getEnrollDate() {
		return EnrollDate;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	public String getFee() {
		return Fee;
	}

	public String getGameTime() {
		return GameTime;
	}

	public int getHasPaid() {
		return HasPaid;
	}

	public String getId() {
		return Id;
	}

	public int getIsScored() {
		return IsScored;
	}

	public String getMPCId() {
		return MPCId;
	}

	public String getName() {
		return Name;
	}

	public int getPlayerMaxCount() {
		return PlayerMaxCount;
	}

	public int getPlayerMinCount() {
		return PlayerMinCount;
	}

	public String getRuleurl() {
		return Ruleurl;
	}

	public String getScheduleUrl() {
		return ScheduleUrl;
	}

	public int getStatusId() {
		return StatusId;
	}

	public String getStatusName() {
		return StatusName;
	}

	public String getTypeId() {
		return TypeId;
	}

	public String getTypeName() {
		return TypeName;
	}

	public String getUrl() {
		return Url;
	}

	public String getVenues() {
		return Venues;
	}

	public boolean isCanEnroll() {
		return isCanEnroll;
	}

	public boolean isFlag() {
		return flag;
	}

	public void setBannerImgUrl(String bannerImgUrl) {
		BannerImgUrl = bannerImgUrl;
	}

	/**
	 * An enroll check with RtCode "0" sets this true, and a completed sign-up sets it back to
	 * false together with the MPCId marker.
	 */
	public void setCanEnroll(boolean isCanEnroll) {
		this.isCanEnroll = isCanEnroll;
	}

	public void setComtactDesc(String comtactDesc) {
		ComtactDesc = comtactDesc;
	}

	public void setContactPhoneNum(String contactPhoneNum) {
		ContactPhoneNum = contactPhoneNum;
	}

	public void setCreatedDate(String createdDate) {
		CreatedDate = createdDate;
	}

	public void setDescription(String description) {
		Description = description;
	}

	public void setEnrollDate(String enrollDate) {
		EnrollDate = enrollDate;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

	public void setFee(String fee) {
		Fee = fee;
	}

	/**
	 * Selection is stored per item; ItemClickListener sets it on one item and clears it on all the
	 * others to keep a single selection.
	 */
	public void setFlag(boolean flag) {
		this.flag = flag;
	}

	public void setGameTime(String gameTime) {
		GameTime = gameTime;
	}

	public void setHasPaid(int hasPaid) {
		HasPaid = hasPaid;
	}

	public void setId(String id) {
		Id = id;
	}

	public void setIsScored(int isScored) {
		IsScored = isScored;
	}


	/**
	 * Besides real enrollment ids, this field also takes the literal "1000000", which
	 * SignUpHandler writes after a successful sign-up.
	 */
	public void setMPCId(String mPCId) {
		MPCId = mPCId;
	}

	public void setName(String name) {
		Name = name;
	}

	public void setPlayerMaxCount(int playerMaxCount) {
		PlayerMaxCount = playerMaxCount;
	}

	public void setPlayerMinCount(int playerMinCount) {
		PlayerMinCount = playerMinCount;
	}

	public void setRuleurl(String ruleurl) {
		Ruleurl = ruleurl;
	}

	public void setScheduleUrl(String scheduleUrl) {
		ScheduleUrl = scheduleUrl;
	}

	public void setStatusId(int statusId) {
		StatusId = statusId;
	}

	public void setStatusName(String statusName) {
		StatusName = statusName;
	}

	public void setTypeId(String typeId) {
		TypeId = typeId;
	}

	public void setTypeName(String typeName) {
		TypeName = typeName;
	}

	public void setUrl(String url) {
		Url = url;
	}

	public void setVenues(String venues) {
		Venues = venues;
	}
	
	
	
}
