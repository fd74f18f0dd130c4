/*
 * Holds one scored match between a home side and an away side, built only from a JSONObject.
 * Scores are kept as the raw strings read from JSON and are turned into whole numbers each time
 * getHomeScore or getAwayScore is called. The optional "Score" array is copied as strings into
 * scoreList, which is non-null after construction and changes only through setScoreList.
 */
package com.example.ydsport.bean;

import android.util.Log;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyScoreDetailInfoDto implements Serializable{

	private static final long serialVersionUID = 1L;
	/**
	 * Absent string keys become "", which getHomeScore and getAwayScore return as an
	 * empty score.
	 */
	public MyScoreDetailInfoDto(JSONObject jo) {
		super();
		CreatedDate = jo.optString("CreatedDate");
		Title = jo.optString("Title");
		HomePname = jo.optString("HomePname");
		AwayPname = jo.optString("AwayPname");
		PhaseGroupId = jo.optInt("PhaseGroupId");
		HomePid = jo.optInt("HomePid");
		AwayPid = jo.optInt("AwayPid");
		ScheduleID = jo.optInt("ScheduleID");
		HomeScore = jo.optString("HomeScore");
		AwayScore = jo.optString("AwayScore");
		// Set before the "Score" check so that a record without scores still has an empty list.
		scoreList = new ArrayList<String>();
		
		// Checking has first lets a missing "Score" skip the lookup. A present value that is not
		// an array throws JSONException, which is printed and leaves the list empty.
		boolean hasScore = jo.has("Score");
		try {
			if(hasScore){
				JSONArray score = jo.getJSONArray("Score");
				// Logs the array length at error level each time a record with scores is parsed.
				Log.e("tag", "\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014----jsonArray.length()\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014"+score.length());
				if(score.length()>0 && score!=null){
					scoreList = new ArrayList<String>();
					for(int i = 0;i<score.length();i++){
						// Each element is stored through toString, so the number 3 becomes "3" and
						// a nested object becomes its JSON text.
						scoreList.add(score.get(i).toString());
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
	}
	private String CreatedDate;
	private String Title;
	private String HomeScore;
	private String AwayScore;
	private int ScheduleID;
	private int HomePid;
	private String HomePname;
	private int AwayPid;
	private String AwayPname;
	private int PhaseGroupId;
	private ArrayList<String> scoreList;
	public ArrayList<String> getScoreList() {
		return scoreList;
	}
	public void setScoreList(ArrayList<String> scoreList) {
		this.scoreList = scoreList;
	}
	public int getAwayPid() {
		return AwayPid;
	}
	public String getAwayPname() {
		return AwayPname;
	}
	public String getAwayScore() {
		// Parses as double and truncates toward zero: "3.0" gives "3", "2.7" gives "2", "-1.5"
		// gives "-1". A null, empty or "null" value gives "".
		if(AwayScore == null || AwayScore.length() == 0 || "null".equals(AwayScore)){
			return "";
		}
		int c=(int)Double.parseDouble(AwayScore);
		return c+"";
	}
	public String getCreatedDate() {
		return CreatedDate;
	}
	public int getHomePid() {
		return HomePid;
	}
	public String getHomePname() {
		return HomePname;
	}
	/**
	 * A non-numeric score such as "abc" makes parseDouble throw NumberFormatException, and that
	 * exception reaches the caller.
	 */
	public String getHomeScore() {
		// The "null" test matters because Android's org.json optString returns the text "null"
		// when the JSON value is null.
		if(HomeScore == null || HomeScore.length() == 0 || "null".equals(HomeScore)){
			return "";
		}
		int c=(int)Double.parseDouble(HomeScore);
		return c+"";
	}
	public int getPhaseGroupId() {
		return PhaseGroupId;
	}
	public int getScheduleID() {
		return ScheduleID;
	}
	public String getTitle() {
		return Title;
	}
	public void setAwayPid(int awayPid) {
		AwayPid = awayPid;
	}
	public void setAwayPname(String awayPname) {
		AwayPname = awayPname;
	}
	public void setAwayScore(String awayScore) {
		AwayScore = awayScore;
	}
	public void setCreatedDate(String createdDate) {
		CreatedDate = createdDate;
	}
	public void setHomePid(int homePid) {
		HomePid = homePid;
	}
	public void setHomePname(String homePname) {
		HomePname = homePname;
	}
	public void setHomeScore(String homeScore) {
		HomeScore = homeScore;
	}
	public void setPhaseGroupId(int phaseGroupId) {
		PhaseGroupId = phaseGroupId;
	}
	public void setScheduleID(int scheduleID) {
		ScheduleID = scheduleID;
	}
	public void setTitle(String title) {
		Title = title;
	}
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	
	
}
