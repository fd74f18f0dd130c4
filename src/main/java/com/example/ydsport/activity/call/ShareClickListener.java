/*
 * Share button of the prompt from NiMingMessageHandler: it closes the prompt and shares the match
 * through WeChatShareHelper.
 */
package com.example.ydsport.activity.call;

import android.view.View;

import com.example.ydsport.utils.DialogUtil;
import com.example.ydsport.wxapi.WeChatShareHelper;

class ShareClickListener implements android.view.View.OnClickListener
{
    final NiMingMessageHandler owner;

    ShareClickListener(NiMingMessageHandler nimingmessagehandler)
    {
        super();
        owner = nimingmessagehandler;
    }

    public void onClick(View view)
    {
        // The share link is a fixed match-page URL with the match id appended.
        String s = (new StringBuilder("http://m.sportsapp.example/match/Badminton/default.aspx?matchid=")).append(owner.owner.actionData.getId()).toString();
        DialogUtil.getDialog(owner.owner).cancel();
        // The arguments are the activity, its actionImage, a fixed title, a description made of a
        // fixed prefix plus the match name, the item URL, and the link built above.
        WeChatShareHelper wechatsharehelper = new WeChatShareHelper(owner.owner, owner.owner.actionImage, "\u3010\u7231\u5065\u8eab\u3011\u8D5B\u4E8B\u62A5\u540D", (new StringBuilder("\u6211\u62A5\u540D\u53C2\u52A0\u4E86")).append(owner.owner.actionData.getName()).toString(), owner.owner.actionData.getUrl(), s);
        wechatsharehelper.share();
    }
}
