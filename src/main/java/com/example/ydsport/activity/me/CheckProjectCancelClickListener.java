/*
 * Finishes the check-project screen with result code 500 and an intent carrying no extras, so the
 * caller gets the same code as a confirm but no "key" list.
 */
package com.example.ydsport.activity.me;

import android.content.Intent;
import android.view.View;

// 取消按钮-返回上一页
class CheckProjectCancelClickListener implements View.OnClickListener {
    final MeCheckProjectActivity checkProjectActivity;

    CheckProjectCancelClickListener(MeCheckProjectActivity activity) {
        this.checkProjectActivity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(checkProjectActivity, MeMyActionActivity.class);
        checkProjectActivity.setResult(500, intent);
        checkProjectActivity.finish();
    }
}
