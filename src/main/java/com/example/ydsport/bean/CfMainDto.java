/*
 * One post, carrying its text, dates, type, category, score, image URLs, status, a group of
 * ms-prefixed match fields, an external link, and nested user, social-data and forwarded-content
 * objects. It is Serializable so it can be written to storage or put in an Intent. Serializing it
 * also serializes the nested objects, which must then be Serializable themselves or writing fails
 * with NotSerializableException. Values are only stored and returned, with no checks.
 */
package com.example.ydsport.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 一条动态（列表、详情、草稿），存入文件和 Intent
 */
public class CfMainDto implements Serializable {
	/**
	 * A fixed version id keeps stored drafts readable while the field layout stays compatible.
	 */
	private static final long serialVersionUID = 1L;

	private String id;
	private String name;
	private String description;
	private String createdDate;
	private String url;
	/**
	 * typeId and status are ints, so they read 0 until they are set.
	 */
	private int typeId;
	private String typeName;
	/**
	 * categoryCode has a setter only, so it is written and serialized but never read through this
	 * class.
	 */
	private String categoryCode;
	private String categoryValue;
	private String categoryLogo;
	private String scoreDescription;
	private String scoreRank;
	/**
	 * getImgs and setImgs pass the array itself, so edits by a caller change this object; the
	 * field is null until set.
	 */
	private String[] imgs;
	private int status;
	/**
	 * canNotPraise has a setter only and stays false until it is set.
	 */
	private boolean canNotPraise;
	/**
	 * msSport is an int that reads 0 until it is set.
	 */
	private int msSport;
	private String msCategoryCode;
	private String msStadiumId;
	private String msStadiumName;
	private String msResult;
	private String msMsg;
	private String ex_page_lnk;
	/**
	 * Both nested objects are null until set, and the getters return the same instances rather
	 * than copies.
	 */
	private CfUserDto cfUserDto;
	private CfSNSDataDto cfSNSDataDto;
	/**
	 * The list is held and returned by reference, so a caller's changes to it change this post.
	 */
	private List<CflstForwardContentDto> cflstForwardContentDto;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getCreatedDate() {
		return createdDate;
	}

	public void setCreatedDate(String createdDate) {
		this.createdDate = createdDate;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public int getTypeId() {
		return typeId;
	}

	public void setTypeId(int typeId) {
		this.typeId = typeId;
	}

	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public void setCategoryCode(String categoryCode) {
		this.categoryCode = categoryCode;
	}

	public String getCategoryValue() {
		return categoryValue;
	}

	public void setCategoryValue(String categoryValue) {
		this.categoryValue = categoryValue;
	}

	public String getCategoryLogo() {
		return categoryLogo;
	}

	public void setCategoryLogo(String categoryLogo) {
		this.categoryLogo = categoryLogo;
	}

	public String getScoreDescription() {
		return scoreDescription;
	}

	public void setScoreDescription(String scoreDescription) {
		this.scoreDescription = scoreDescription;
	}

	public String getScoreRank() {
		return scoreRank;
	}

	public void setScoreRank(String scoreRank) {
		this.scoreRank = scoreRank;
	}

	public String[] getImgs() {
		return imgs;
	}

	public void setImgs(String[] imgs) {
		this.imgs = imgs;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setCanNotPraise(boolean canNotPraise) {
		this.canNotPraise = canNotPraise;
	}

	public int getMsSport() {
		return msSport;
	}

	public void setMsSport(int msSport) {
		this.msSport = msSport;
	}

	public String getMsCategoryCode() {
		return msCategoryCode;
	}

	public void setMsCategoryCode(String msCategoryCode) {
		this.msCategoryCode = msCategoryCode;
	}

	public String getMsStadiumId() {
		return msStadiumId;
	}

	public void setMsStadiumId(String msStadiumId) {
		this.msStadiumId = msStadiumId;
	}

	public String getMsStadiumName() {
		return msStadiumName;
	}

	public void setMsStadiumName(String msStadiumName) {
		this.msStadiumName = msStadiumName;
	}

	public String getMsResult() {
		return msResult;
	}

	public void setMsResult(String msResult) {
		this.msResult = msResult;
	}

	public String getMsMsg() {
		return msMsg;
	}

	public void setMsMsg(String msMsg) {
		this.msMsg = msMsg;
	}

	public String getEx_page_lnk() {
		return ex_page_lnk;
	}

	public void setEx_page_lnk(String ex_page_lnk) {
		this.ex_page_lnk = ex_page_lnk;
	}

	public CfUserDto getCfUserDto() {
		return cfUserDto;
	}

	public void setCfUserDto(CfUserDto cfUserDto) {
		this.cfUserDto = cfUserDto;
	}

	public CfSNSDataDto getCfSNSDataDto() {
		return cfSNSDataDto;
	}

	public void setCfSNSDataDto(CfSNSDataDto cfSNSDataDto) {
		this.cfSNSDataDto = cfSNSDataDto;
	}

	public List<CflstForwardContentDto> getCflstForwardContentDto() {
		return cflstForwardContentDto;
	}

	public void setCflstForwardContentDto(List<CflstForwardContentDto> cflstForwardContentDto) {
		this.cflstForwardContentDto = cflstForwardContentDto;
	}

}
