/*
 * Receives the result of a Qzone share started by QzoneShareHelper. Cancel and completion do
 * nothing, while an error shows its message in a toast on the helper's stored context, which must
 * be an Activity.
 */
package com.example.ydsport.wxapi;

import android.app.Activity;

import com.example.ydsport.utils.ToastUtil;

class QzoneShareCallback implements com.tencent.tauth.IUiListener{
    final QzoneShareHelper shareHelper;

    QzoneShareCallback(QzoneShareHelper helper) {this.shareHelper = helper;}

    @Override
    public void onCancel() {

    }

    @Override
    public void onComplete(Object response) {
    }

    // Shows the error message to the user.
    @Override
    public void onError(com.tencent.tauth.UiError error) {
        ToastUtil.showToast((Activity) shareHelper.context, "onComplete: " + error.errorMessage, "e");
    }
}
