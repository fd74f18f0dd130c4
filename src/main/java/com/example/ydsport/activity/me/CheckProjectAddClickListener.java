/*
 * Starts the add-project activity for a result under request code 1001, so its reply reaches the
 * check-project activity's onActivityResult with that code.
 */
package com.example.ydsport.activity.me;

import android.content.Intent;
import android.view.View;

// 跳转到增加项目页面
class CheckProjectAddClickListener implements View.OnClickListener {
    final MeCheckProjectActivity checkProjectActivity;

    CheckProjectAddClickListener(MeCheckProjectActivity activity) {
        this.checkProjectActivity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(checkProjectActivity, MeCheckProjectAddActivity.class);// 跳转到增加项目页面
        checkProjectActivity.startActivityForResult(intent,1001);
    }
}
