/*
 * Gson type token that carries the generic type List<ActionDetilDto>, so PayOrderHandler2 can turn
 * an order's Detail JSON into a typed list.
 */
package com.example.ydsport.activity.call;

import com.example.ydsport.bean.ActionDetilDto;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class PayDetailTypeToken2 extends TypeToken<List<ActionDetilDto>> {
    final PayOrderHandler2 parentHandler;

    PayDetailTypeToken2(PayOrderHandler2 handler) {
    	parentHandler = handler;
	}
}
