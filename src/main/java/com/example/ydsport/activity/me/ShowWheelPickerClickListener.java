/*
 * On a tap, hides the soft keyboard if a focused view holds one, then builds a new WheelPicker
 * over the activity's gameStyles and shows it at the bottom of the R.id.LL view.
 * WheelSelectListener and WheelCancelListener close it through the activity's wheelPicker field.
 */
package com.example.ydsport.activity.me;

import android.view.Gravity;
import android.view.View;

import com.example.ydsport.R;
import com.example.ydsport.view.wheelview.WheelPicker;

class ShowWheelPickerClickListener
  implements View.OnClickListener
{
  final MeMyActionActivity activity;

  ShowWheelPickerClickListener(MeMyActionActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View v)
  {
    // All three checks guard the call below, which needs the window token of the currently focused
    // view.
    if ((this.activity.inputMethodManager.isActive()) && (this.activity.getCurrentFocus() != null) &&
      (this.activity.getCurrentFocus().getWindowToken() != null)) {
      this.activity.inputMethodManager.hideSoftInputFromWindow(this.activity.getCurrentFocus().getWindowToken(), 2);
    }

    // Each tap stores a fresh picker in the field, so the callbacks dismiss whichever picker was
    // created last.
    this.activity.wheelPicker = new WheelPicker(this.activity, 2, this.activity.gameStyles, new WheelSelectListener(this), new WheelCancelListener(this));

    this.activity.wheelPicker.showAtLocation((View) this.activity.findViewById(R.id.LL), Gravity.BOTTOM, 0, 0);
  }
}
