/*
 * Click handler that checks the phone field before requestPhoneCheck runs. An empty field shows a
 * toast and resets the button; otherwise a progress indicator is shown and the check request
 * starts.
 */
package com.example.ydsport.activity.me;

import android.view.View;
import android.widget.Toast;

import com.example.ydsport.utils.StringUtils;

class PhoneNumCheckListener implements View.OnClickListener {
    private final MyBaseMessageBangDingPhoneNumAct activity;

    PhoneNumCheckListener(MyBaseMessageBangDingPhoneNumAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 检查电话输入框是否为空
        if (StringUtils.isEmpty(activity.phoneInput.getText().toString())) {
            Toast.makeText(activity.context, "请输入手机号", Toast.LENGTH_SHORT).show();
            // The button is reset even though no request was sent, so it returns to its idle
            // state.
            activity.resetButton();
        } else {
            activity.showProgress();
            activity.requestPhoneCheck();
        }
    }
}
