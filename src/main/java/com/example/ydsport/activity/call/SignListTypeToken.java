package com.example.ydsport.activity.call;

import com.example.ydsport.bean.ActionMySignDto;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 已报名列表结果的TypeToken
 */
class SignListTypeToken extends TypeToken<List<ActionMySignDto>> {
    final SignListHandler owner;

    /**
     * The subclass keeps List<ActionMySignDto> at runtime so Gson builds DTOs.
     */
    SignListTypeToken(SignListHandler owner) {
        super();
        this.owner = owner;
    }
}
