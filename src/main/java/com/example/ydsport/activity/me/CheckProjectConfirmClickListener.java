/*
 * Returns the project list to the caller: unless matchType is 8, it stores gameChecks in the
 * result intent under "key" and finishes with result code 500; for type 8 it only shows a toast
 * and stays open.
 */
package com.example.ydsport.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.example.ydsport.utils.Application_ttd;

import java.io.Serializable;

// 确定按钮-将项目列表返回给上一页
class CheckProjectConfirmClickListener implements View.OnClickListener {
    final MeCheckProjectActivity checkProjectActivity;

    CheckProjectConfirmClickListener(MeCheckProjectActivity activity) {
        this.checkProjectActivity = activity;
    }

    @Override
    public void onClick(View view) {
        for (int i = 0; i < checkProjectActivity.gameChecks.size(); i++) {
            // “添加别名”项未做处理
            if (checkProjectActivity.gameChecks.get(i).getGamename().equals("添加别名")) {
            }
        }
        if (Application_ttd.getInstance().matchType != 8) {
            Intent intent = new Intent(checkProjectActivity, MeMyActionActivity.class);
            Bundle bundle = new Bundle();
            // The cast throws ClassCastException unless gameChecks' runtime list class is
            // Serializable; the whole list is sent, unchecked entries included.
            bundle.putSerializable("key", (Serializable) checkProjectActivity.gameChecks);
            intent.putExtras(bundle);
            checkProjectActivity.setResult(500, intent);
            checkProjectActivity.finish();
        } else {
            Toast.makeText(checkProjectActivity, "待开发中", Toast.LENGTH_LONG).show();
        }
    }
}
