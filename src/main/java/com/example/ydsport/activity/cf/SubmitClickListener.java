/*
 * Validates the sport-choice form and opens CFPublishedActivity with its values. picText, the
 * result, must not be blank. When hasCustomItem is set, a stadium is also required, either picked
 * (markText) or typed (noteText); typed text wins and clears levelText. The summary in nameText
 * and the CategoryCode built from indexToText go out as extras, and this screen finishes.
 */
package com.example.ydsport.activity.cf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.example.ydsport.utils.LogUtils;
import com.example.ydsport.utils.StringUtils;

class SubmitClickListener implements View.OnClickListener {
   final  CFChooseMySportAct activity;

    SubmitClickListener(final CFChooseMySportAct act) {
        activity = act;
    }

    public void onClick(View view) {

        if (!StringUtils.isBlank(activity.picText)) {

            Intent intent2;

            if (activity.hasCustomItem) {
                if (!StringUtils.isBlank(activity.markText)) {

                    if (StringUtils.isNotEmpty(activity.noteText)) {
                        activity.markText = activity.noteText;
                        activity.levelText = "";
                    }

                } else {
                    if (StringUtils.isNotEmpty(activity.noteText)) {
                        activity.markText = activity.noteText;
                        activity.levelText = "";
                    } else {

                        Toast.makeText(activity.activity, "请输入场馆信息", Toast.LENGTH_SHORT).show();
                        return;

                    }
                }

            }

            // For example, spName "跑步", markText "A馆" and quotaText "3分0秒" give "项目： 跑步   场馆：A馆
            // 成绩：3分0秒"; with a blank quotaText the raw picText is shown instead.
            activity.nameText = "项目： " + activity.spName + (activity.hasCustomItem ? ("   场馆：" + activity.markText) : "") + "   成绩：" + (StringUtils.isBlank(activity.quotaText) ? activity.picText : activity.quotaText);
             intent2 = new Intent(activity.activity, CFPublishedActivity.class);
            // FLAG_ACTIVITY_CLEAR_TOP reuses an existing CFPublishedActivity in the back stack and
            // clears the activities above it.
            intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            Bundle bundleExtra = new Bundle();


            // Values are appended to the existing lastCode in the map's iteration order, with no
            // separator.
            for (String mStr: activity.indexToText.values()) {
                activity.lastCode= activity.lastCode+ mStr;
                LogUtils.printDebug("---CategoryCode---map--"+ activity.lastCode);
            }

            bundleExtra.putString("CategoryCode", activity.lastCode);
            bundleExtra.putString("StadiumId", activity.levelText);
            bundleExtra.putString("StadiumName", activity.markText);
            bundleExtra.putString("Result", activity.picText);
            bundleExtra.putString("content", activity.nameText);
            intent2.putExtras(bundleExtra);
            activity.startActivity(intent2);
            activity.finish();
        } else {


            Toast.makeText(activity.activity, "请输入您的成绩", Toast.LENGTH_SHORT).show();
        }

    }
}
