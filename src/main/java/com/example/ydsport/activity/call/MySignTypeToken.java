/*
 * Gson type token that captures List<ActionMySignDto>, used by MySignListHandler2 to turn the
 * sign-up reply into typed entries.
 */
package com.example.ydsport.activity.call;

import com.example.ydsport.bean.ActionMySignDto;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class MySignTypeToken extends TypeToken<List<ActionMySignDto>>
{
    final MySignListHandler2 owner;

    MySignTypeToken(MySignListHandler2 mysignlisthandler2)
    {
        super();
        owner = mysignlisthandler2;
    }
}
