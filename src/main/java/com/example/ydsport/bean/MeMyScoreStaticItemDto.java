/*
 * Holds one sport entry of the results statistics: an integer id and type id, plus the name and
 * type name, read from JSON. The no-argument constructor and the setters allow filling it by hand
 * instead.
 */
package com.example.ydsport.bean;

import java.io.Serializable;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 成绩统计中的一个运动项目
 */
public class MeMyScoreStaticItemDto implements Serializable {
	private static final long serialVersionUID = 1L;
	private int Id;
	private String Name;
	private int TypeId;
	private String TypeName;

	public MeMyScoreStaticItemDto() {
	}

	public MeMyScoreStaticItemDto(JSONObject jo) {
		// optInt gives 0 for a missing or non-numeric Id or TypeId.
		Id = jo.optInt("Id");
		Name = jo.optString("Name");
		TypeId = jo.optInt("TypeId");
		TypeName = jo.optString("TypeName");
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

	public int getTypeId() {
		return TypeId;
	}

	public void setTypeId(int TypeId) {
		this.TypeId = TypeId;
	}

	public String getTypeName() {
		return TypeName;
	}

	public void setTypeName(String TypeName) {
		this.TypeName = TypeName;
	}

}
