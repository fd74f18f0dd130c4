/*
 * Serializable bean built from a JSON object. The constructor copies Title, TypeId, IsResult and
 * Des with opt accessors, so a missing key gives an empty string or 0. It then turns each object
 * in the lstArcheryBaseInfo array into a CFSendMySportInfoDto, which parses its own lstRt array,
 * so one call builds the whole tree.
 */
package com.example.ydsport.bean;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CFSendMySportDto implements Serializable{
	private String Title ;
	 private int TypeId ;
	 private int IsResult ;
	 private String Des ;
	 private ArrayList<CFSendMySportInfoDto> lstArcheryBaseInfoList;
	 
	 private static final long serialVersionUID = 1L;
	 
	/**
	 * The no-argument form leaves lstArcheryBaseInfoList null until the setter is called.
	 */
	public CFSendMySportDto() {
		super();
	}
	
	public CFSendMySportDto(JSONObject object) {
		Title = object.optString("Title");
		TypeId=object.optInt("TypeId");
		 IsResult=object.optInt("IsResult");
		 Des=object.optString("Des");
		 
		 lstArcheryBaseInfoList = new ArrayList<CFSendMySportInfoDto>();
		 try {
			// A missing or JSON-null key yields an empty list; a value that is present but not an
			// array makes getJSONArray throw, which is caught, and the list stays empty.
			JSONArray array = object.isNull("lstArcheryBaseInfo") ? new JSONArray() : object.getJSONArray("lstArcheryBaseInfo");
	    	if(array.length()>0&&array!=null){
	    		for (int i = 0; i < array.length(); i++) {
	    			// Entries that are not objects, such as numbers or nulls, are skipped and the
	    			// loop goes on.
	    			if (array.optJSONObject(i) == null) continue;
	    			CFSendMySportInfoDto dto = new CFSendMySportInfoDto(array.getJSONObject(i));
	    			lstArcheryBaseInfoList.add(dto);
				}
	    	}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	    	
	    	
		
	}

	public String getDes() {
		return Des;
	}

	public int getIsResult() {
		return IsResult;
	}

	public ArrayList<CFSendMySportInfoDto> getLstArcheryBaseInfoList() {
		return lstArcheryBaseInfoList;
	}

	public String getTitle() {
		return Title;
	}

	public int getTypeId() {
		return TypeId;
	}

	public void setDes(String des) {
		Des = des;
	}

	public void setIsResult(int isResult) {
		IsResult = isResult;
	}

	public void setLstArcheryBaseInfoList(
			ArrayList<CFSendMySportInfoDto> lstArcheryBaseInfoList) {
		this.lstArcheryBaseInfoList = lstArcheryBaseInfoList;
	}

	public void setTitle(String title) {
		Title = title;
	}

	public void setTypeId(int typeId) {
		TypeId = typeId;
	}
	
	 
}
