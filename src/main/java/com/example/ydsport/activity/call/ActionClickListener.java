/*
 * Handles the enroll button for the entry at activity.position by choosing the next step from two
 * settings on the Application_ttd singleton: signupMode and the entry's typeId. In mode 1 it needs
 * a positive enrollCount and a chosen team, then sends a request for types 3 to 5, opens team
 * selection for 6 to 8, or opens the single sign-up screen for 1 and 2. In mode 0 it needs only a
 * chosen team, then opens one of two other sign-up screens. clickEnabled is shared with the
 * activity and the reply handlers, which set it back to true.
 */
package com.example.ydsport.activity.call;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.example.ydsport.bean.ActionDataDto;
import com.example.ydsport.utils.AppConfig;
import com.example.ydsport.utils.Application_ttd;

class ActionClickListener implements View.OnClickListener {
    final ActionCanActivity activity;

    ActionClickListener(ActionCanActivity actionCanActivity) {
        this.activity = actionCanActivity;
    }

    @Override
    public void onClick(View v) {
        // Any signupMode other than 0 or 1 does nothing. In mode 1, an enrollCount of 0 or less
        // also does nothing and shows no message.
        if (Application_ttd.getInstance().signupMode == 1) {
            if (Integer.parseInt(Application_ttd.getInstance().enrollCount) > 0) {
                // selectedTeamId 10000 means no team has been chosen yet, so a toast is shown
                // instead of going on.
                if (Application_ttd.getInstance().selectedTeamId != 10000) {
                    // Example: mode 1, enrollCount "2", team 5 and typeId "4" take this branch.
                    // The match request is sent only while clickEnabled is true.
                    if (((ActionDataDto) activity.actionList.get(activity.position)).getTypeId().equals("3") || ((ActionDataDto) activity.actionList.get(activity.position)).getTypeId().equals("4") || ((ActionDataDto) activity.actionList.get(activity.position)).getTypeId().equals("5")) {
                        if (activity.clickEnabled) {
                            System.out.println("-------------------jiushidian-------------");
                            // Cleared before the request so repeated taps cannot send it twice;
                            // the reply handling sets it back to true.
                            activity.clickEnabled = false;
                            // The position goes with the request so the reply can be matched to
                            // this list entry.
                            activity.requestActionUrl(new StringBuilder(String.valueOf(AppConfig.baseUrl)).append("/match/Match.ashx?m=27").append("&match_id=").append(activity.actionId).toString(), activity.position);
                        }
                    } else if (((ActionDataDto) activity.actionList.get(activity.position)).getTypeId().equals("6") || ((ActionDataDto) activity.actionList.get(activity.position)).getTypeId().equals("7") || ((ActionDataDto) activity.actionList.get(activity.position)).getTypeId().equals("8")) {
                        // Types 6 to 8 open team selection with the entry's name, description and
                        // id. clickEnabled is not checked on this path.
                        Intent intent = new Intent(activity, ActionChoseTeamActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("name", ((ActionDataDto) activity.actionList.get(activity.position)).getName());
                        bundle.putString("description", ((ActionDataDto) activity.actionList.get(activity.position)).getDescription());
                        bundle.putString("ID", ((ActionDataDto) activity.actionList.get(activity.position)).getId());
                        intent.putExtras(bundle);
                        activity.startActivity(intent);
                        // The player limits go on the shared singleton, where other screens can
                        // read them.
                        Application_ttd.getInstance().playerMaxCount = ((ActionDataDto) activity.actionList.get(activity.position)).getPlayerMaxCount();
                        Application_ttd.getInstance().playerMinCount = ((ActionDataDto) activity.actionList.get(activity.position)).getPlayerMinCount();
                    } else if ((((ActionDataDto) activity.actionList.get(activity.position)).getTypeId().equals("1") || ((ActionDataDto) activity.actionList.get(activity.position)).getTypeId().equals("2")) && activity.clickEnabled) {
                        Intent intent = new Intent(activity, ActionSingleActivity.class);
                        activity.startActivityForResult(intent, 300);
                    }
                } else {
                    Toast.makeText(activity, "请选择组别", Toast.LENGTH_LONG).show();
                }
            }
        } else if (Application_ttd.getInstance().signupMode == 0) {
            // Mode 0 skips the enrollCount check. Types 6 to 8 fall through every branch here and
            // do nothing.
            if (Application_ttd.getInstance().selectedTeamId != 10000) {
                if (((ActionDataDto) activity.actionList.get(activity.position)).getTypeId().equals("1") || ((ActionDataDto) activity.actionList.get(activity.position)).getTypeId().equals("2")) {
                    if (activity.clickEnabled) {
                        Intent intent = new Intent(activity, ActionUnRealNameSingUpAct.class);
                        activity.startActivityForResult(intent, 300);
                    }
                } else if ((((ActionDataDto) activity.actionList.get(activity.position)).getTypeId().equals("3") || ((ActionDataDto) activity.actionList.get(activity.position)).getTypeId().equals("4") || ((ActionDataDto) activity.actionList.get(activity.position)).getTypeId().equals("5")) && activity.clickEnabled) {
                    System.out.println("-------------------jiushidian-------------");
                    // Taps are blocked before the screen opens. Nothing in this listener sets the
                    // flag back.
                    activity.clickEnabled = false;
                    Intent intent = new Intent(activity, ActionUnRealNameSingTowUpAct.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("event_item_id", ((ActionDataDto) activity.actionList.get(activity.position)).getId());
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                }
            } else {
                Toast.makeText(activity, "请选择组别", Toast.LENGTH_LONG).show();
            }
        }
    }
}
