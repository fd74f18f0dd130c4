/*
 * Applies the score summary on the UI thread. It closes any loading dialog that is showing. For
 * 1001 it stores the received DTO, or an empty one when none came, then refreshes the header and
 * gives the DTO's item list to the adapter.
 */
package com.example.ydsport.activity.me;

import android.os.Handler;
import android.os.Message;

import com.example.ydsport.bean.MeMyScoreTotalDto;

class MyScoreTotalHandler extends Handler {
    final MeMyScoreTotalAct scoreTotalAct;

    MyScoreTotalHandler(MeMyScoreTotalAct scoreTotalAct) {
        this.scoreTotalAct = scoreTotalAct;
    }

    @Override
    public void handleMessage(Message msg) {
        if (scoreTotalAct.loadingDialog != null && scoreTotalAct.loadingDialog.isShowing()) {
            scoreTotalAct.loadingDialog.dismiss();
        }

        switch (msg.what) {
            case 1001:
                MeMyScoreTotalDto totalDto = (MeMyScoreTotalDto) msg.obj;
                if (totalDto != null) {
                    scoreTotalAct.totalDto = totalDto;
                } else {
                    scoreTotalAct.totalDto = new MeMyScoreTotalDto();
                }
                // refreshHeader runs after totalDto is assigned, so it reads the new values.
                scoreTotalAct.refreshHeader();
                scoreTotalAct.adapter
                        .setItems(scoreTotalAct.totalDto.getMeMyScoreStaticItemDtos());
                scoreTotalAct.adapter.notifyDataSetChanged();
                break;
        }
    }
}
