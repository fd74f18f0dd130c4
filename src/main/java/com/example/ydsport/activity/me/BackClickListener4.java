/*
 * Click listener that turns a tap on its view into the activity's onBackPressed, the same path the
 * system back key takes.
 */
package com.example.ydsport.activity.me;

import android.view.View;

class BackClickListener4
  implements View.OnClickListener
{
  final MeMyActionScoreActivity activity;

  BackClickListener4(MeMyActionScoreActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.onBackPressed();
  }
}
