package com.example.ydsport.wxapi;

class QqShareCallback implements com.tencent.tauth.IUiListener{
    final QqShareHelper shareHelper;


    QqShareCallback(QqShareHelper helper) {this.shareHelper = helper;}

    @Override
    public void onComplete(Object response) {
        shareHelper.reportResult("分享成功", "");

    }

    @Override
    public void onCancel() {
        shareHelper.reportResult("onCancel", "");
    }

    @Override
    public void onError(com.tencent.tauth.UiError error) {
        // Formats the error code, message and detail into one string. reportResult posts its runnable
        // without reading that string.
        shareHelper.reportResult("onError:", "code:" + error.errorCode + ", msg:" + error.errorMessage + ", detail:" + error.errorDetail);
    }

}
