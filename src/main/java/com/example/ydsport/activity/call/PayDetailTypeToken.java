/*
 * Subclassing TypeToken keeps the generic argument at runtime, so Gson can build a
 * List<ActionDetilDto> from the Detail array in PayResultHandler.
 */
package com.example.ydsport.activity.call;

import com.example.ydsport.bean.ActionDetilDto;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 支付明细解析使用的TypeToken
 */
class PayDetailTypeToken extends TypeToken<List<ActionDetilDto>> {
    final PayResultHandler owner;

    PayDetailTypeToken(PayResultHandler owner) {
        super();
        this.owner = owner;
    }
}
