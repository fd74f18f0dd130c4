/*
 * Opens a DatePickerFragment bound to endTimeText, mirroring BeginDateClickListener;
 * SubmitMatchClickListener reads that view's text as the end date.
 */
package com.example.ydsport.activity.me;

import android.view.View;

import com.example.ydsport.view.DatePickerFragment;

class EndDateClickListener
  implements View.OnClickListener
{
  final MeMyActionActivity activity;

  EndDateClickListener(MeMyActionActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View v)
  {
    DatePickerFragment newFragment = new DatePickerFragment(this.activity.endTimeText);
    newFragment.show(this.activity.getFragmentManager(), "datePicker");
  }
}
