/*
 * Gson type token that captures List<ActionDetilDto>, used by PayOrderHandler to deserialize the
 * Detail array of an order reply.
 */
package com.example.ydsport.activity.call;

import com.example.ydsport.bean.ActionDetilDto;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class OrderDetilTypeToken extends TypeToken<List<ActionDetilDto>>
{
    final PayOrderHandler owner;

    OrderDetilTypeToken(PayOrderHandler payorderhandler)
    {
        super();
        owner = payorderhandler;
    }
}
