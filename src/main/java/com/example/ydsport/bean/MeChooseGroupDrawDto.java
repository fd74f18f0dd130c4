/*
 * Holds one group of an event and the enrollments in it, read from a JSON object. The member list
 * always exists. It starts empty and is filled once in the constructor. There is no setter for it.
 */
package com.example.ydsport.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 比赛项目的一个小组及其成员（抽签分组、选择晋级选手）
 */
public class MeChooseGroupDrawDto implements Serializable {
	private static final long serialVersionUID = 1L;
	private int Id;
	private String Name;
	private ArrayList<MeGroupCombineDto> MeGroupCombineDtos = new ArrayList<MeGroupCombineDto>();

	public MeChooseGroupDrawDto() {
	}

	/**
	 * The members come from the JSON key Combines. An absent or non-array value leaves the list
	 * empty.
	 */
	public MeChooseGroupDrawDto(JSONObject jo) {
		Id = jo.optInt("Id");
		Name = jo.optString("Name");
		JSONArray MeGroupCombineDtosArray = jo.optJSONArray("Combines");
		// Builds one MeGroupCombineDto per element, keeping the JSON order.
		for (int i = 0; MeGroupCombineDtosArray != null && i < MeGroupCombineDtosArray.length(); i++) MeGroupCombineDtos.add(new MeGroupCombineDto(MeGroupCombineDtosArray.optJSONObject(i)));
	}

	public int getId() {
		return Id;
	}

	public void setId(int Id) {
		this.Id = Id;
	}

	public String getName() {
		return Name;
	}

	public void setName(String Name) {
		this.Name = Name;
	}

	/**
	 * Returns the live list, so adding or removing through it changes this group.
	 */
	public ArrayList<MeGroupCombineDto> getMeGroupCombineDtos() {
		return MeGroupCombineDtos;
	}

}
