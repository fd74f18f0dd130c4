/*
 * Subclassing TypeToken keeps the generic argument at runtime, so Gson can build a
 * List<ActionMySignDto> in MySignListHandler.
 */
package com.example.ydsport.activity.call;

import com.example.ydsport.bean.ActionMySignDto;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 已报名列表解析用的TypeToken
 */
class MySignListTypeToken extends TypeToken<List<ActionMySignDto>> {
    final MySignListHandler owner;

    MySignListTypeToken(MySignListHandler owner) {
        super();
        this.owner = owner;
    }
}
