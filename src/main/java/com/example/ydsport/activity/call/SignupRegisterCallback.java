/*
 * Callback that opens RegistrationAthleteNew2 for a result under request code 100. It passes the
 * trimmed name and the trimmed userNameEdit text as card_num, and sets is_reg_self to 0.
 */
package com.example.ydsport.activity.call;

import android.content.Intent;

import com.example.ydsport.activity.login.RegistrationAthleteNew2;
import com.example.ydsport.bean.ActionCallback;

class SignupRegisterCallback implements
        ActionCallback {
    final ActionSignupActivity activity;

    SignupRegisterCallback(ActionSignupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        Intent intent = new Intent(activity,
                RegistrationAthleteNew2.class);
        intent.putExtra("name", activity.nameEdit.getText().toString()
                .trim());
        intent.putExtra("card_num", activity.userNameEdit.getText().toString()
                .trim());
        intent.putExtra("is_reg_self", 0);
        // The activity's onActivityResult gets the outcome under request code 100.
        activity.startActivityForResult(intent, 100);
    }
}
