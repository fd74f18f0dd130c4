/*
 * Shows a DatePickerFragment on the activity's fragment manager under the tag "datePicker". The
 * fragment is built with the activity's enrolEndText view.
 */
package com.example.ydsport.activity.me;

import android.view.View;

import com.example.ydsport.view.DatePickerFragment;

class MyActionDatePickerListener implements View.OnClickListener {

    final MeMyActionActivity activity;

    MyActionDatePickerListener(MeMyActionActivity mymyactionactivity) {
        activity = mymyactionactivity;
    }

    @Override
    public void onClick(View view) {
        DatePickerFragment newFragment = new DatePickerFragment(activity.enrolEndText);
        newFragment.show(activity.getFragmentManager(), "datePicker");
    }
}
