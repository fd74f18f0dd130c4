/*
 * Subclassing TypeToken keeps the generic argument at runtime, so Gson can build a
 * List<ActionDetilDto> from the Detail array in OrderResultHandler.
 */
package com.example.ydsport.activity.call;

import com.example.ydsport.bean.ActionDetilDto;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 合并报名详情的TypeToken
 */
class OrderDetailTypeToken extends TypeToken<List<ActionDetilDto>> {
    final OrderResultHandler owner;

    OrderDetailTypeToken(OrderResultHandler owner) {
        super();
        this.owner = owner;
    }
}
