package com.example.ydsport.wxapi;

import android.app.Activity;

import com.example.ydsport.utils.ToastUtil;

class QzoneShareCallback implements com.tencent.tauth.b{
    final QzoneShareHelper shareHelper;

    QzoneShareCallback(QzoneShareHelper helper) {this.shareHelper = helper;}

    @Override
    public void a() {

    }

    @Override
    public void a(Object response) {
    }

    // Shows the error message to the user.
    @Override
    public void a(com.tencent.tauth.d error) {
        // Casts the helper's current context, which any later share call on the same helper
        // replaces. It must be an Activity when this callback runs.
        ToastUtil.showToast((Activity) shareHelper.context, "onComplete: " + error.b, "e");
    }
}
