/*
 * Gson type token that captures List<ActionMySignDto>, used by NiMingSignListHandler to parse the
 * sign-up reply into typed entries.
 */
package com.example.ydsport.activity.call;

import com.example.ydsport.bean.ActionMySignDto;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class NiMingSignTypeToken extends TypeToken<List<ActionMySignDto>>
{
    final NiMingSignListHandler owner;

    NiMingSignTypeToken(NiMingSignListHandler nimingsignlisthandler)
    {
        super();
        owner = nimingsignlisthandler;
    }
}
