/*
 * Submit handler on GiftExchangeGiftAct that checks the typed verification code before showing the
 * gift exchange view. An empty entry gets a centred prompt. Any value other than the exact literal
 * gets a centred error and clears the field. A match hides the keyboard and builds a
 * GiftExchangeView for giftInfo, stored in exchangeView, whose listener wraps this handler.
 */
package com.example.ydsport.activity.me;

import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.example.ydsport.utils.KeyboardUtil;
import com.example.ydsport.utils.StringUtils;
import com.example.ydsport.view.GiftExchangeView;

class VerifyCodeSubmitListener implements View.OnClickListener {
    final GiftExchangeGiftAct activity;

    VerifyCodeSubmitListener(GiftExchangeGiftAct act) {
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        String verifyCode = this.activity.codeEdit.getText().toString();
        // The input is read as typed, with no trimming, so surrounding spaces make it count as a
        // wrong code.
        if (StringUtils.isEmpty(verifyCode)) {
            Toast toast = Toast.makeText(this.activity.context, "请输入验证码", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else if (!verifyCode.equals("1111")) {
            Toast toast = Toast.makeText(this.activity.context, "验证码错误，请重新输入", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            // Only the wrong-code branch clears the input; an empty entry has nothing to clear.
            this.activity.codeEdit.setText("");
        } else {
            KeyboardUtil.hideKeyboard(this.activity.context, this.activity.codeEdit);
            // Each successful submit replaces exchangeView with a new instance.
            this.activity.exchangeView = new GiftExchangeView(this.activity.context, this.activity.giftInfo);
            this.activity.exchangeView.setListener(new GiftExchangeViewListener(this));
            this.activity.exchangeView.show();
        }
    }
}
