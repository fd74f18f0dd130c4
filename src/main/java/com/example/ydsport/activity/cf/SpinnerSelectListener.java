/*
 * Selection listener for the sport-choice spinners. In mode 1 the chosen position copies the
 * matching code into quotaText and the matching name into picText. In any other mode the chosen
 * name is stored in indexToText under key, and SubmitClickListener later joins it into
 * CategoryCode.
 */
package com.example.ydsport.activity.cf;

import android.view.View;
import android.widget.AdapterView;

import com.example.ydsport.utils.LogUtils;

class SpinnerSelectListener implements AdapterView.OnItemSelectedListener {
    final  CFChooseMySportAct activity;
    private final String[] names;
    private final String[] codes;
    private final int mode;
    private final int key;

    SpinnerSelectListener(final CFChooseMySportAct act, final int mode, final String[] codeArray, final String[] nameArray,   final int keyIndex) {
        activity = act;
        this.mode = mode;
        codes =  codeArray;
        names = nameArray;
        key = keyIndex;
    }

    public void onItemSelected(AdapterView<?> spinner, View  itemView,  int position, long id) {

        if (mode == 1) {

            activity.quotaText = codes[position];
            // position indexes both arrays, so codes and names must have the same length and
            // order.
            activity.picText = names[position];
        } else {
            activity.indexToText.put(key, names[position]);
            LogUtils.printDebug("---CategoryCode----" + activity.lastCode);
        }
    }

    public void onNothingSelected(AdapterView adapterView) {
    }
}
