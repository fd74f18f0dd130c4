/*
 * Opens the hour/minute/second picker seeded with the last chosen selectedA/B/C. It stores the
 * dialog in activity.progressDialog so TimeConfirmListener can read and dismiss it, and passes
 * along the TextView that shows the result.
 */
package com.example.ydsport.activity.cf;

import android.view.View;
import android.widget.TextView;

import com.example.ydsport.view.DialogBuilder;

class TimePickerClickListener implements View.OnClickListener {
    final  CFChooseMySportAct activity;
    private final TextView view;

    TimePickerClickListener(final CFChooseMySportAct act, final TextView textView) {
        activity = act;
        view = textView;
    }

    public void onClick(View clickedView) {
        activity.progressDialog = (new DialogBuilder(activity.activity, activity.selectedA, activity.selectedB, activity.selectedC)).setTitle("时间").setNegativeButton("取消", null).setPositiveButton("确定", new TimeConfirmListener(this, view)).create();
        activity.progressDialog.show();
    }
}
