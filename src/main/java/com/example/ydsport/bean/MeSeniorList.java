/*
 * Plain holder for one row of a user ranking, filled through setters rather than from JSON.
 * Distance, the coach and friend flags, the login time, sex and user id are all stored as strings.
 */
package com.example.ydsport.bean;

/**
 * One row of the ranking by code (sportresult m=17).
 */
public class MeSeniorList {
	private int Id;
	/**
	 * Several of these fields have setters but no getters, so only the id, face, images, score
	 * rank and user name can be read back.
	 */
	private String Distance, Face, IsCoach, IsFriend, LastLoginTime, ScoreRank, Sex, UserId, UserName;
	private String[] images;

	public int getId() {
		return Id;
	}
	public void setId(int id) {
		Id = id;
	}
	public void setDistance(String distance) {
		Distance = distance;
	}
	public String getFace() {
		return Face;
	}
	public void setFace(String face) {
		Face = face;
	}
	public String[] getImages() {
		return images;
	}
	public void setImages(String[] images) {
		this.images = images;
	}
	public void setIsCoach(String isCoach) {
		IsCoach = isCoach;
	}
	public void setIsFriend(String isFriend) {
		IsFriend = isFriend;
	}
	public void setLastLoginTime(String lastLoginTime) {
		LastLoginTime = lastLoginTime;
	}
	public String getScoreRank() {
		return ScoreRank;
	}
	public void setScoreRank(String scoreRank) {
		ScoreRank = scoreRank;
	}
	public void setSex(String sex) {
		Sex = sex;
	}
	public void setUserId(String userId) {
		UserId = userId;
	}
	public String getUserName() {
		return UserName;
	}
	public void setUserName(String userName) {
		UserName = userName;
	}
}
