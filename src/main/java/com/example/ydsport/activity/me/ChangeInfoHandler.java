/*
 * Main-thread Handler for the profile-edit screen, where code 1 means the save succeeded and code
 * 2 means it failed. On success it writes activity.inputValue into the cached LoginDto at the
 * field chosen by activity.changeType. It then saves the LoginDto, broadcasts the profile-update
 * action and closes the screen.
 */
package com.example.ydsport.activity.me;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.example.ydsport.bean.LoginDto;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.FileStore;

/**
 * 修改信息处理器 - 处理UI更新
 */
class ChangeInfoHandler extends Handler {
    private final MyBaseMessageChangeAct activity;

    ChangeInfoHandler(MyBaseMessageChangeAct activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                // 修改成功 - 更新本地数据
                LoginDto loginDto = FileStore.loadLoginDto();
                // changeType selects the target field. -1 is the user name, which is also copied
                // into the application-wide userName. 0 is the signature. Any positive n is the
                // description at index n-1, so changeType 3 edits descriptions[2].
                if (activity.changeType == -1) {
                    loginDto.getUser().setName(activity.inputValue);
                    Application_ttd.getInstance().userName = activity.inputValue;
                } else if (activity.changeType == 0) {
                    loginDto.getUser().setSign(activity.inputValue);
                } else {
                    loginDto.getUser().getDescriptions()[activity.changeType - 1]
                            .setValue(activity.inputValue);
                }
                FileStore.saveLoginDto(loginDto);
                Toast.makeText(activity.context, "保存成功", Toast.LENGTH_SHORT).show();
                activity.sendBroadcast(
                        new Intent("com.ydsport.action.update_my_base_message_success"));
                activity.finish();
                break;
            }
            // On failure the screen stays open with the input intact, so the user can try again.
            case 2: {
                // 修改失败
                Toast.makeText(activity.context, "修改失败", Toast.LENGTH_SHORT).show();
                break;
            }
        }
    }
}
