/*
 * Parses the user's overall results: the total, the win and loss counts, a win rate, and the
 * per-sport entries of the Items array as MeMyScoreStaticItemDto objects. Fields are set only by
 * the JSON constructor and are read through getters.
 */
package com.example.ydsport.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 我的成绩总计
 */
public class MeMyScoreTotalDto implements Serializable {
	private static final long serialVersionUID = 1L;
	private int Total;
	private int WinCount;
	private int LoseCount;
	private int WinRate;
	private ArrayList<MeMyScoreStaticItemDto> MeMyScoreStaticItemDtos = new ArrayList<MeMyScoreStaticItemDto>();

	public MeMyScoreTotalDto() {
	}

	public MeMyScoreTotalDto(JSONObject jo) {
		Total = jo.optInt("Total");
		WinCount = jo.optInt("WinCount");
		LoseCount = jo.optInt("LoseCount");
		// WinRate is read as given, not computed from WinCount and Total; optInt truncates a
		// fractional value to a whole number.
		WinRate = jo.optInt("WinRate");
		JSONArray MeMyScoreStaticItemDtosArray = jo.optJSONArray("Items");
		for (int i = 0; MeMyScoreStaticItemDtosArray != null && i < MeMyScoreStaticItemDtosArray.length(); i++) MeMyScoreStaticItemDtos.add(new MeMyScoreStaticItemDto(MeMyScoreStaticItemDtosArray.optJSONObject(i)));
	}

	public int getTotal() {
		return Total;
	}

	public int getWinCount() {
		return WinCount;
	}

	public int getLoseCount() {
		return LoseCount;
	}

	public int getWinRate() {
		return WinRate;
	}

	public ArrayList<MeMyScoreStaticItemDto> getMeMyScoreStaticItemDtos() {
		return MeMyScoreStaticItemDtos;
	}

}
