/*
 * Groups one match's score entries. The name and id come from the keys "Name" and "Id", and each
 * object in the "Data" array becomes a MyScoreDetailInfoDto, kept in the same order.
 */
package com.example.ydsport.bean;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyScoreDetailDto implements Serializable{
	private static final long serialVersionUID = 1L;
	private String MatchGroupName;
	private int MatchId;
	private ArrayList<MyScoreDetailInfoDto> myScoreDetailInfoDtos;
	
	public MyScoreDetailDto(JSONObject jo){
		MatchGroupName = jo.optString("Name");
		MatchId = jo.optInt("Id");
		myScoreDetailInfoDtos = new ArrayList<MyScoreDetailInfoDto>();
		try {
			// A missing or non-array "Data" is caught and leaves the list empty. Each element is
			// cast to JSONObject, so a non-object element throws ClassCastException, which this
			// catch does not handle.
			JSONArray jarry = jo.getJSONArray("Data");
			for(int i = 0;i<jarry.length();i++){
				JSONObject jo1 =(JSONObject) jarry.get(i);
				MyScoreDetailInfoDto myScoreDetailInfoDto = new MyScoreDetailInfoDto(jo1);
				myScoreDetailInfoDtos.add(myScoreDetailInfoDto);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public String getMatchGroupName() {
		return MatchGroupName;
	}

	public int getMatchId() {
		return MatchId;
	}

	/**
	 * Returns the stored list itself, so changes made by the caller affect this object.
	 */
	public ArrayList<MyScoreDetailInfoDto> getMyScoreDetailInfoDtos() {
		return myScoreDetailInfoDtos;
	}

	public void setMatchGroupName(String matchGroupName) {
		MatchGroupName = matchGroupName;
	}

	public void setMatchId(int matchId) {
		MatchId = matchId;
	}

	public void setMyScoreDetailInfoDtos(
			ArrayList<MyScoreDetailInfoDto> myScoreDetailInfoDtos) {
		this.myScoreDetailInfoDtos = myScoreDetailInfoDtos;
	}
	
}
