/*
 * Click handler for the confirm button: opens the phone dialer with the event's contact number,
 * then cancels the dialog that DialogUtil returns for the page.
 */
package com.example.ydsport.activity.call;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.example.ydsport.utils.DialogUtil;

/**
 * 确定拨打赛事联系电话
 */
class ActionDisConfirmListener implements View.OnClickListener {
    final ActionDisActivity activity;

    ActionDisConfirmListener(ActionDisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // ACTION_DIAL only fills in the number in the dialer and does not place the call; the
        // number comes from the page's actionData.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + activity.actionData.getContactPhoneNum()));
        activity.startActivity(intent);
        DialogUtil.getDialog(activity).cancel();
    }
}
