/*
 * Shows a dialog with the subject, body, order number and price, and pays through WeChat when the
 * user confirms. The three public entry points behave the same. sendPay fills a PayReq with the
 * order number as prepayId, a fresh nonce and timestamp, and a signature from sign, then sends it
 * through IWXAPI. This class calls only onPayDealing or onPayFailed on the callback; the final
 * result must reach the caller some other way.
 */
package com.example.ydsport.activity.call;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import java.util.Arrays;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 支付方式对话框：显示订单与金额，确认后通过微信支付下单，结果由支付页和 PayCallback 得知
 */
public class PayMethodDialog {
    private static final String APP_ID = "wx0000000000000000";
    private static final String PARTNER_ID = "0000000000";
    private final Activity activity;
    private final PayCallback callback;

    public PayMethodDialog(Activity activity, PayCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * pay, payMatch and payMatchLite all lead to the same dialog.
     */
    public void pay(String subject, String body, String price, String orderNum) {
        show(subject, body, price, orderNum);
    }

    void payMatch(String subject, String body, String price, String orderNum) {
        show(subject, body, price, orderNum);
    }

    void payMatchLite(String subject, String body, String price, String orderNum) {
        show(subject, body, price, orderNum);
    }

    /**
     * price and orderNum are final because the anonymous click listener captures them.
     */
    private void show(String subject, String body, final String price, final String orderNum) {
        new AlertDialog.Builder(activity).setTitle(subject)
                .setMessage(body + "\n订单号：" + orderNum + "\n金额：" + price + "元")
                .setPositiveButton("微信支付", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        sendPay(orderNum);
                    }
                })
                .setNegativeButton("取消", null).show();
    }

    /**
     * 微信支付请求的签名：与报名支付页相同，各字段按名排序后加商户密钥
     */
    public static String sign(PayReq req) {
        // Six fields are signed, in alphabetical order: appid, noncestr, package, partnerid,
        // prepayid and timestamp. The sign field itself is not included.
        return ActionPayActivity.md5Sign(Arrays.<NameValuePair>asList(new BasicNameValuePair("appid", req.appId),
                new BasicNameValuePair("noncestr", req.nonceStr), new BasicNameValuePair("package", req.packageValue),
                new BasicNameValuePair("partnerid", req.partnerId), new BasicNameValuePair("prepayid", req.prepayId),
                new BasicNameValuePair("timestamp", req.timeStamp)));
    }

    private void sendPay(String orderNum) {
        PayReq req = new PayReq();
        req.appId = APP_ID;
        req.partnerId = PARTNER_ID;
        // The order number passed in is sent as the prepay id.
        req.prepayId = orderNum;
        req.packageValue = "Sign=WXPay";
        // The nonce is the 32-character MD5 hex of the current nanoTime digits, so it changes on
        // every call.
        req.nonceStr = Md5Util.md5(String.valueOf(System.nanoTime()).getBytes());
        // Unix time in seconds: 1234567890123 ms becomes "1234567890".
        req.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        // The signature is computed last, after every field it covers has been set.
        req.sign = sign(req);
        IWXAPI api = WXAPIFactory.createWXAPI(activity, null);
        // The app id is registered before any request is sent.
        api.registerApp(APP_ID);
        // true only means WeChat accepted the request, not that the payment went through, so the
        // caller hears "dealing" rather than "succeeded".
        if (api.sendReq(req)) {
            callback.onPayDealing(orderNum);
        } else {
            callback.onPayFailed(orderNum);
        }
    }
}
