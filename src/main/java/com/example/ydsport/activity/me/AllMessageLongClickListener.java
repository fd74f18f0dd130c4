/*
 * Long-pressing any message row, whatever its style, opens a delete-record dialog. Its buttons
 * hold this listener and the pressed position.
 */
package com.example.ydsport.activity.me;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

class AllMessageLongClickListener implements AdapterView.OnItemLongClickListener {
    AllMessageLongClickListener(final MeMyAllMessageActivity activity) {
        this.activity=activity;
    }
    final MeMyAllMessageActivity activity;
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view,
                                   final int position, long id) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("提示");
        builder.setMessage("删除此条记录");
        // This passes the raw position including headers; DeleteMessageConfirmListener turns it
        // into a messageList index.
        builder.setPositiveButton("确定",
                new DeleteMessageConfirmListener(this,
                        position));
        builder.setNegativeButton("取消",
                new DeleteMessageCancelListener(this));
        builder.show();
        // Returning true consumes the long press, so the item click listener does not also fire
        // for the same gesture.
        return true;
    }
}
