/*
 * Loads per-gift boolean states from shared preferences at construction into a map keyed by gift
 * id.
 */
package com.example.ydsport.shake;

import android.content.Context;
import android.text.TextUtils;

import com.example.ydsport.utils.StringUtils;

import java.util.HashMap;

public class GiftStateStore {
	private HashMap<Long, Boolean> giftStates = new HashMap<Long, Boolean>();
	private Context context;
	protected GiftStateStore(Context context){
		this.context = context;
		String giftObj = context.getSharedPreferences("SP_SHAKE_IN_GIFT", Context.MODE_PRIVATE)
				.getString("KEY_SHAKE_IN_GIFT", "");
		
		if (!TextUtils.isEmpty(giftObj)){
			loadStates(giftObj);
		}
	}
	
	/**
	 * Expects comma-separated id,flag pairs: "5,1,7,0" gives 5→true and 7→false. An odd trailing
	 * element is dropped by arr.length/2, a repeated id keeps its last flag, and a non-numeric
	 * entry throws NumberFormatException.
	 */
	private void loadStates(String giftObj){
		giftObj = StringUtils.normalizePaths(giftObj);
		String[] arr = giftObj.split(",");
		for(int i=0; i<arr.length/2; i++){
			long giftId = Long.parseLong(arr[2*i]);
			boolean stateVal = Integer.parseInt(arr[2*i+1])!=0;
			giftStates.put(giftId, stateVal);
		}
	}
	
}
