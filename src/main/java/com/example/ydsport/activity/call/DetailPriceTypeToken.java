/*
 * Subclassing TypeToken keeps the generic argument at runtime, so Gson can build a
 * List<ActionDetilDto> from the Detail array in DetailPriceHandler.
 */
package com.example.ydsport.activity.call;

import com.example.ydsport.bean.ActionDetilDto;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 详情价格解析使用的TypeToken
 */
class DetailPriceTypeToken extends TypeToken<List<ActionDetilDto>> {
    final DetailPriceHandler owner;

    DetailPriceTypeToken(DetailPriceHandler owner) {
        super();
        this.owner = owner;
    }
}
