package com.example.ydsport.wxapi;

class QqShareCallback implements com.tencent.tauth.b{
    final QqShareHelper shareHelper;


    QqShareCallback(QqShareHelper helper) {this.shareHelper = helper;}

    @Override
    public void a(Object response) {
        shareHelper.reportResult("分享成功", "");

    }

    @Override
    public void a() {
        shareHelper.reportResult("onCancel", "");
    }

    @Override
    public void a(com.tencent.tauth.d error) {
        // Formats error.a, error.b and error.c into one string. reportResult posts its runnable
        // without reading that string.
        shareHelper.reportResult("onError:", "code:" + error.a + ", msg:" + error.b + ", detail:" + error.c);
    }

}
