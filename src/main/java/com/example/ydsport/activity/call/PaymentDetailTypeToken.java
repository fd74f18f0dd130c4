/*
 * Gson type token for List<ActionDetilDto>; it gives PaymentResultHandler the generic list type
 * needed to parse a Detail array.
 */
package com.example.ydsport.activity.call;

import com.example.ydsport.bean.ActionDetilDto;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class PaymentDetailTypeToken extends TypeToken<List<ActionDetilDto>> {
    final PaymentResultHandler parentHandler;

    PaymentDetailTypeToken(PaymentResultHandler handler) {
    	parentHandler = handler;
	}
}
