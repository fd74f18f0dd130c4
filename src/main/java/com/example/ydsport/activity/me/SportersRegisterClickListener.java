/*
 * Click handler that opens RegistrationAthleteNew2 for the sporter being shown. It passes
 * isRegSelf as is_reg_self and the current registerDto as myRegisterDto.
 */
package com.example.ydsport.activity.me;

import android.content.Intent;
import android.view.View;

import com.example.ydsport.activity.login.RegistrationAthleteNew2;
import com.example.ydsport.utils.LogUtils;

class SportersRegisterClickListener implements View.OnClickListener {
    final MySportersInfoAct activity;

    SportersRegisterClickListener(MySportersInfoAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.activity, RegistrationAthleteNew2.class);
        intent.putExtra("is_reg_self", activity.isRegSelf);
        // The debug log reads from registerDto, so a null registerDto fails here before the Intent
        // is started.
        LogUtils.printDebug("----myRegisterDto--------" + activity.registerDto.isIsRegisterBySelf());
        // registerDto must be Serializable or Parcelable for putExtra to accept it under this key.
        intent.putExtra("myRegisterDto", activity.registerDto);
        activity.startActivity(intent);
    }
}
