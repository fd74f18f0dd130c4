/*
 * Stores the text typed into one score field of the sport-choice screen after each edit. If the
 * item at index has isResult 1, the text becomes activity.picText, which SubmitClickListener sends
 * as Result. Otherwise it goes into indexToText under index, replacing earlier text for that item.
 */
package com.example.ydsport.activity.cf;

import android.text.Editable;
import android.text.TextWatcher;

import com.example.ydsport.bean.CFSendMySportDto;

class ScoreTextWatcher implements TextWatcher {

    final  CFChooseMySportAct activity;
    private final int index;
    ScoreTextWatcher(final CFChooseMySportAct act, final  int itemIndex) {
        activity = act;
        index = itemIndex;
    }

    public void afterTextChanged(Editable editable) {
        if (((CFSendMySportDto) activity.sportDtos.get(index)).getIsResult() == 1) {
            activity.picText = editable.toString();
        } else {
            activity.indexToText.put(index, editable.toString());
        }
    }

    public void beforeTextChanged(CharSequence charSequence, int start, int count,
                                  int after) {
    }

    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

}
