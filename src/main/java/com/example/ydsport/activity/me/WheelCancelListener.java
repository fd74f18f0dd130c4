/*
 * Cancel callback for the picker opened by ShowWheelPickerClickListener; it only dismisses the
 * activity's current wheelPicker and leaves the project fields unchanged.
 */
package com.example.ydsport.activity.me;

import com.example.ydsport.view.wheelview.WheelCancelCallback;

class WheelCancelListener
  implements WheelCancelCallback
{
  final ShowWheelPickerClickListener owner;

  WheelCancelListener(ShowWheelPickerClickListener owner)
  {
    this.owner = owner;
  }

  @Override
  public void onCancel()
  {
    this.owner.activity.wheelPicker.dismiss();
  }
}
