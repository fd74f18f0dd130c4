/*
 * Opens a DatePickerFragment bound to the activity's startTimeText view, whose text
 * SubmitMatchClickListener later reads as the begin date.
 */
package com.example.ydsport.activity.me;

import android.view.View;

import com.example.ydsport.view.DatePickerFragment;

class BeginDateClickListener
  implements View.OnClickListener
{
  final MeMyActionActivity activity;

  BeginDateClickListener(MeMyActionActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View v)
  {
    DatePickerFragment newFragment = new DatePickerFragment(this.activity.startTimeText);
    // Shown through the platform fragment manager under the same "datePicker" tag that
    // EndDateClickListener uses.
    newFragment.show(this.activity.getFragmentManager(), "datePicker");
  }
}
