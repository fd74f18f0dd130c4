/*
 * Fills the ActionNiMingDisAct screen from an item-list reply. It shows the banner, rebuilds
 * actionDataList, lists each signed project in projectView and displays how many there are. The
 * count is kept in the shared appState.signedCount and reset to zero once it has been displayed.
 * After a successful reply it sets pendingAction to 1 and calls refreshButtons; a malformed reply
 * replaces any open dialog with a connection warning.
 */
package com.example.ydsport.activity.call;

import android.os.Handler;
import android.os.Message;

import com.example.ydsport.R;
import com.example.ydsport.bean.ActionDataDto;
import com.example.ydsport.utils.DialogUtil;
import com.example.ydsport.utils.ImageLoader2;
import com.example.ydsport.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

class NiMingDataHandler extends Handler {
    final ActionNiMingDisAct owner;

    NiMingDataHandler(ActionNiMingDisAct actionnimingdisact) {
        super();
        owner = actionnimingdisact;
    }

    public void handleMessage(Message message) {
        // The banner loads before parsing, so it appears even when the reply fails.
        ImageLoader2.displayImage(owner.bannerImage, owner.actionData.getBannerImgUrl());
        String s = (String) message.obj;
        try {
            JSONObject jsonobject = new JSONObject(s);
            // RtCode is read as a string and then parsed; a value of zero or below leaves the list
            // and the labels untouched.
            if (Integer.parseInt(jsonobject.getString("RtCode")) > 0) {
                owner.actionDataList.clear();
                owner.actionDataList.addAll(owner.parseItems(s));
                LogUtils.printDebug((new StringBuilder("GGGGGGGGG")).append(owner.actionDataList.size()).toString());
                owner.projectView.setText("");
                for (int i = 0; i < owner.actionDataList.size(); i++) {
                    // Counts entries whose MPCId is zero or more; negative ids are neither counted
                    // nor listed. For items A (MPCId 0), B (5) and C (-1), the text becomes "A
                    // (代报)" and "B  " on separate lines, and the count is 2.
                    if (Integer.parseInt(((ActionDataDto) owner.actionDataList.get(i)).getMPCId()) > 0 || Integer.parseInt(((ActionDataDto) owner.actionDataList.get(i)).getMPCId()) == 0) {
                        owner.appState.signedCount = 1 + owner.appState.signedCount;
                        if (Integer.parseInt(((ActionDataDto) owner.actionDataList.get(i)).getMPCId()) == 0){
                            owner.projectView.append(
                                    (new StringBuilder(
                                            String.valueOf(((ActionDataDto) owner.actionDataList.get(i)).getName())))
                                            .append(" (代报)").append('\n')
                                            .toString());
                        }else{
                            owner.projectView.append((new StringBuilder(String.valueOf(((ActionDataDto) owner.actionDataList.get(i)).getName()))).append("  ").append('\n').toString());
                        }
                    }
                }
                // With no counted entries, the placeholder text is shown, the pay button is
                // disabled and greyed, and the amount label reads zero.
                if (owner.appState.signedCount == 0){
                    owner.projectView.append("你还没有报名");
                    owner.payButton.setEnabled(false);
                    owner.payButton.setBackgroundResource(R.drawable.graybg);
                    owner.moneyView.setText("0.0元");
                }
                owner.pronumView.setText(
                        (new StringBuilder("已报项目:  ")).append(owner.appState.signedCount).append("项")
                                .toString());
                // Reset after display, because the counter lives on shared app state and would
                // otherwise keep adding across replies.
                owner.appState.signedCount = 0;
                owner.adapter.notifyDataSetChanged();
                owner.pendingAction = 1;
                owner.refreshButtons();
            }
        } catch (JSONException jsonexception) {
            jsonexception.printStackTrace();
            DialogUtil.getDialog(owner).cancel();
            DialogUtil.showAlert(
                    owner,
                    owner.getResources().getString(
                            R.string.connectwarn),
                    owner.getResources().getString(
                            R.string.allright),
                    new ConnectWarnClickListener(this));
        }
    }
}
