/*
 * Gson type token that captures List<ActionDetilDto>, letting MoneyPayOrderHandler deserialize an
 * order's Detail array into typed objects.
 */
package com.example.ydsport.activity.call;

import com.example.ydsport.bean.ActionDetilDto;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class MoneyPayDetilTypeToken extends TypeToken<List<ActionDetilDto>>
{
    final MoneyPayOrderHandler owner;

    MoneyPayDetilTypeToken(MoneyPayOrderHandler moneypayorderhandler)
    {
        super();
        owner = moneypayorderhandler;
    }
}
