/*
 * Stadium spinner listener: the chosen position copies the matching id into levelText and the
 * matching name into markText, which SubmitClickListener sends as StadiumId and StadiumName. Both
 * arrays must line up by position.
 */
package com.example.ydsport.activity.cf;

import android.view.View;
import android.widget.AdapterView;

class StadiumSelectListener implements AdapterView.OnItemSelectedListener {
    final  CFChooseMySportAct activity;
    private final String[]names;
    private final String[] ids;

    StadiumSelectListener(final CFChooseMySportAct act,  final String[] idArray,final String[] nameArray) {
        activity =act;
        ids = idArray;
        names = nameArray;
    }

    public void onItemSelected(AdapterView parent, View itemView, int position, long id) {
        activity.levelText = ids[position];
        activity.markText = names[position];
    }

    public void onNothingSelected(AdapterView parent) {
    }
}
