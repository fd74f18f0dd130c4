/*
 * Positive button of the add-friend dialog. It turns the tapped row position into a messageList
 * index, builds the request for that message's id, shows the loading dialog and passes both to the
 * activity's addFriend.
 */
package com.example.ydsport.activity.me;

import android.content.DialogInterface;

// 添加好友确认
class AddFriendConfirmListener implements DialogInterface.OnClickListener {

    /**
     * This is the raw ListView position, header rows included. With one header, position 3 maps to
     * messageList index 2.
     */
    private final int num;

    AddFriendConfirmListener(AllMessageItemClickListener owner, int num) {
        this.owner = owner;
        this.num = num;
    }

    final AllMessageItemClickListener owner;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String api = "http://api.sportsclub.example/user/UserHandle.ashx?m=31&user_id="
                + owner.activity.messageList.get(num
                - owner.activity.listView.getHeaderViewsCount()).getId();

        owner.activity.loadingDialog.showDialog("");
        owner.activity.addFriend(api, num-owner.activity.listView.getHeaderViewsCount());
    }
}
