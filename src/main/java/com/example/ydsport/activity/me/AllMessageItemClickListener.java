/*
 * Routes a tap on a message row by its style code. Styles 1, 2, 3 and 13 open CFSingleActivity for
 * that message's id. Style 5 opens a confirm dialog for adding a friend. Any other style does
 * nothing.
 */
package com.example.ydsport.activity.me;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.example.ydsport.activity.cf.CFSingleActivity;

class AllMessageItemClickListener implements AdapterView.OnItemClickListener {
    AllMessageItemClickListener(final MeMyAllMessageActivity activity) {
        this.activity=activity;
    }

    final MeMyAllMessageActivity activity;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int num, long id) {


        // Prints the raw position, header rows included, to standard output.
        System.out.println(
                "------------numnumnumnum----------------" + num);

        // num counts header rows, so each lookup subtracts getHeaderViewsCount. With one header,
        // tapping position 1 reads messageList index 0. Every comparison re-reads that same
        // element.
        if (activity.messageList.get(num - activity.listView.getHeaderViewsCount())
                .getStyle() == 1
                || activity.messageList.get(
                num - activity. listView.getHeaderViewsCount())
                .getStyle() == 2
                || activity.messageList.get(
                num - activity. listView.getHeaderViewsCount())
                .getStyle() == 3
                || activity.messageList.get(
                num - activity.listView.getHeaderViewsCount())
                .getStyle() == 13) {
            Intent intent2 = new Intent(activity,
                    CFSingleActivity.class);
            Bundle bundle = new Bundle();
            // The id is sent as a String extra named msgId, made by concatenating the id with an
            // empty string.
            bundle.putString(
                    "msgId",
                    activity.messageList.get(
                            num - activity.listView.getHeaderViewsCount())
                            .getId() + "");

            intent2.putExtras(bundle);
            activity.startActivity(intent2);

        } else if (activity.messageList.get(
                num - activity.listView.getHeaderViewsCount())

                .getStyle() == 5) {



            AlertDialog.Builder builder = new AlertDialog.Builder(
                    activity);
            builder.setTitle("提示");
            builder.setMessage("是否加为好友");
            // The raw position, not the list index, is passed here; AddFriendConfirmListener
            // subtracts the header count itself.
            builder.setPositiveButton("确定",
                    new AddFriendConfirmListener(this, num));
            builder.setNegativeButton("取消",
                    new AddFriendCancelListener(this));
            builder.show();

        }


    }
}
