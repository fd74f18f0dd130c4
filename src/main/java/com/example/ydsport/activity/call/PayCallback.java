/*
 * Callback for the three possible outcomes of a payment attempt.
 */
package com.example.ydsport.activity.call;

/**
 * 支付结果回调
 */
public interface PayCallback {
    void onPaySucceed(String result);

    void onPayFailed(String result);

    void onPayDealing(String result);
}
