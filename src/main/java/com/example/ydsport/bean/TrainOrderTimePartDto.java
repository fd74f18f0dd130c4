/*
 * Free hour range parsed from JSON; optInt turns a missing StartInt or EndInt into 0, and the
 * class never checks that the start comes before the end.
 */
package com.example.ydsport.bean;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 某天的一段空闲时间，整点 StartInt 到 EndInt
 */
public class TrainOrderTimePartDto implements Serializable {
	private static final long serialVersionUID = 1L;

	private int startInt;
	private int endInt;

	public TrainOrderTimePartDto(JSONObject object) {
		startInt = object.optInt("StartInt");
		endInt = object.optInt("EndInt");
	}

	public int getStartInt() {
		return startInt;
	}

	public int getEndInt() {
		return endInt;
	}
}
