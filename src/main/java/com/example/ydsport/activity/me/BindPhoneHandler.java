/*
 * Main-thread Handler that turns results from the phone-binding screen's background tasks into UI
 * changes, sharing state through fields of MyBaseMessageBangDingPhoneNumAct. Codes 1 to 3 answer
 * the bind submission that BindPhoneRequest posts. Codes 101000 to 101004 drive the
 * verification-code step. HttpRequestTask posts 101004 with the raw response, and that case posts
 * 101000 on success or 101002 or 101003 on failure. Each 101000 tick decrements countdown and then
 * either continues the countdown or restores the button.
 */
package com.example.ydsport.activity.me;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.example.ydsport.bean.LoginDto;
import com.example.ydsport.utils.FileStore;
import com.example.ydsport.utils.StringUtils;

import org.json.JSONObject;

/**
 * 绑定手机号处理器 - 处理UI更新
 */
class BindPhoneHandler extends Handler {
    private final MyBaseMessageBangDingPhoneNumAct activity;

    BindPhoneHandler(MyBaseMessageBangDingPhoneNumAct activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // The cached LoginDto gets the new number and is saved before the broadcast and
            // finish, so the bound number persists after this screen closes.
            case 1: {  // 成功
                // 绑定手机号成功 - 更新本地用户信息
                LoginDto loginDto = FileStore.loadLoginDto();
                loginDto.getUser().setPhoneNum(activity.phoneNum);
                FileStore.saveLoginDto(loginDto);
                Toast.makeText(activity.context, "绑定成功", Toast.LENGTH_SHORT).show();
                activity.sendBroadcast(
                        new Intent("com.ydsport.action.update_my_base_message_success"));
                activity.finish();
                break;
            }

            case 2: {  // 网络错误
                Toast.makeText(activity.context, "修改失败", Toast.LENGTH_SHORT).show();
                break;
            }

            case 3: {  // 错误信息
                // msg.obj carries the server's Msg text from BindPhoneRequest and is shown as-is.
                String errMsg = (String) msg.obj;
                Toast.makeText(activity.context, errMsg, Toast.LENGTH_SHORT).show();
                break;
            }

            case 101000: {  // 倒计时
                // Each tick that leaves countdown at 0 or above calls startCountdown. With
                // countdown at 2, the ticks leave 1, then 0, then -1, and only the tick that
                // reaches -1 calls resetButton.
                activity.countdown--;
                if (activity.countdown >= 0) {
                    activity.startCountdown();
                } else {
                    activity.resetButton();
                }
                break;
            }

            case 101002: {  // 请求失败
                activity.resetButton();
                break;
            }

            case 101003: {  // 网络错误
                Toast.makeText(activity.context, "网络错误", Toast.LENGTH_SHORT).show();
                activity.resetButton();
                break;
            }

            case 101004: {  // HTTP请求结果
                String jsonString = (String) msg.obj;
                if (StringUtils.isNotEmpty(jsonString)) {
                    try {
                        JSONObject json = new JSONObject(jsonString);
                        // An RtCode below zero is treated as not logged in, and any other value
                        // except 1 as a bad phone number. Both of those paths post 101002 so the
                        // button is reset, while 1 starts the countdown. Msg is stored in
                        // activity.message whatever the code.
                        int code = json.optInt("RtCode");
                        activity.message = json.optString("Msg");
                        
                        if (code < 0) {  // 请先登录
                            Toast.makeText(activity.context, "请先登录", Toast.LENGTH_SHORT).show();
                            activity.handler.sendEmptyMessage(101002);
                        } else if (code != 1) {  // 请确认手机号
                            Toast.makeText(activity.context, "请确认手机号无误", Toast.LENGTH_SHORT).show();
                            activity.handler.sendEmptyMessage(101002);
                        } else {  // 成功
                            activity.handler.sendEmptyMessage(101000);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A parse failure and an empty response both end in 101003, which shows a
                        // network-error toast and resets the button.
                        activity.handler.sendEmptyMessage(101003);
                    }
                } else {
                    activity.handler.sendEmptyMessage(101003);
                }
                break;
            }
        }
    }
}
