/*
 * Holds a voucher list reply: a total in Cash, a return code, a message, and one MyTicketInfoDto
 * per object in "VoucherList". The no-arg constructor gives an empty list and default fields. The
 * JSON constructor reads the scalars with opt*, so a missing key gives "" or 0.
 */
package com.example.ydsport.bean;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyTicketDto implements Serializable{
	private static final long serialVersionUID = 1L;
	public MyTicketDto(){
		myTicketInfoDtos = new ArrayList<MyTicketInfoDto>();
	}
	public MyTicketDto(JSONObject jo){
		Cash = jo.optString("Cash");
		RtCode = jo.optInt("RtCode");
		Msg = jo.optString("Msg");
		myTicketInfoDtos = new ArrayList<MyTicketInfoDto>();
		try {
			// If "VoucherList" is missing or not an array, the exception is printed and the list
			// stays empty. An element that is not an object throws ClassCastException, which is
			// not caught here.
			JSONArray jsonArray = jo.getJSONArray("VoucherList");
			for(int i=0;i<jsonArray.length();i++){
				JSONObject jo1 = (JSONObject) jsonArray.get(i);
				MyTicketInfoDto myTicketInfoDto = new MyTicketInfoDto(jo1);
				myTicketInfoDtos.add(myTicketInfoDto);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	/**
	 * 总金额
	 */
	private String Cash;
	private int RtCode;
	private String Msg;
	private ArrayList<MyTicketInfoDto> myTicketInfoDtos;
	public String getCash() {
		return Cash;
	}
	public String getMsg() {
		return Msg;
	}
	public ArrayList<MyTicketInfoDto> getMyTicketInfoDtos() {
		return myTicketInfoDtos;
	}
	public int getRtCode() {
		return RtCode;
	}
	public void setCash(String cash) {
		Cash = cash;
	}
	public void setMsg(String msg) {
		Msg = msg;
	}
	public void setMyTicketInfoDtos(ArrayList<MyTicketInfoDto> myTicketInfoDtos) {
		this.myTicketInfoDtos = myTicketInfoDtos;
	}
	public void setRtCode(int rtCode) {
		RtCode = rtCode;
	}
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	
	
}
