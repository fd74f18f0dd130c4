/*
 * OK button of the time picker dialog. It reads hours, minutes and seconds into selectedA/B/C and
 * rejects an all-zero time with a toast. Otherwise it writes a readable duration to quotaText and
 * the shown TextView, stores the total seconds in picText and closes the dialog.
 */
package com.example.ydsport.activity.cf;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

class TimeConfirmListener implements View.OnClickListener {
     final  TimePickerClickListener parent;
    private final TextView view;

    TimeConfirmListener( TimePickerClickListener parent, final  TextView textView) {
        this.parent = parent;
        view = textView;
    }

    public void onClick(View clickedView) {
        parent.activity.selectedA = parent.activity.progressDialog.getHour();
        parent.activity.selectedB = parent.activity.progressDialog.getMinute();
        parent.activity.selectedC = parent.activity.progressDialog.getSecond();
        if (parent.activity.selectedA == 0) {
            if (parent.activity.selectedB == 0) {
                if (parent.activity.selectedC == 0) {
                    Toast.makeText(parent.activity.activity, "亲至少坚持一秒钟吧。。。", Toast.LENGTH_SHORT).show();
                    parent.activity.quotaText = "";
                    // On this path the dialog stays open, because dismiss is skipped.
                    return;
                }

                // Leading zero units are dropped: 0h 0m 45s shows "45秒", 0h 2m 0s shows "2分0秒",
                // and 1h 0m 5s shows "1小时0分5秒".
                parent.activity.quotaText = new StringBuilder(String.valueOf(parent.activity.selectedC)).append("秒").toString();
            } else {

                parent.activity.quotaText = new StringBuilder(String.valueOf(parent.activity.selectedB)).append("分").append(parent.activity.selectedC).append("秒").toString();
            }
        } else {

            parent.activity.quotaText = new StringBuilder(String.valueOf(parent.activity.selectedA)).append("小时").append(parent.activity.selectedB).append("分").append(parent.activity.selectedC).append("秒").toString();
        }


        view.setText(parent.activity.quotaText);

        if (parent.activity.selectedA == 0 && (parent.activity.selectedB == 0 & parent.activity.selectedC == 0)) {
            parent.activity.picText = "";
        } else {
            // For example, 1h 2m 3s gives 3600 + 120 + 3 = 3723.
            parent.activity.picText = String.valueOf(parent.activity.selectedA * 3600 + parent.activity.selectedB * 60 + parent.activity.selectedC);
        }


        parent.activity.progressDialog.dismiss();
    }
}
