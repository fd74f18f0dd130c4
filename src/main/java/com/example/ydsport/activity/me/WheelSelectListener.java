/*
 * Select callback for the picker opened by ShowWheelPickerClickListener. The index points into
 * gameStyles, the array the picker was built from; the chosen style is shown in projectNameText
 * and added as a row through addProjectRow, then the picker is dismissed.
 */
package com.example.ydsport.activity.me;

import com.example.ydsport.view.wheelview.WheelSelectCallback;

class WheelSelectListener implements WheelSelectCallback {
  final ShowWheelPickerClickListener owner;

  WheelSelectListener(ShowWheelPickerClickListener owner){
    this.owner = owner;
  }

  @Override
  public void onSelect(int index){
    System.out.println("------------" + index);

    this.owner.activity.projectNameText.setText(this.owner.activity.gameStyles[index]);
    this.owner.activity.addProjectRow(this.owner.activity.gameStyles[index]);
    this.owner.activity.wheelPicker.dismiss();
  }
}
