/*
 * Click handler that opens ActionWebViewActivity for the item held in the score-detail screen's
 * detail field. It copies that item's id, image URL and name into a Bundle under the keys id,
 * imgUrl and content, then starts the web screen from the owning activity.
 */
package com.example.ydsport.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.ydsport.activity.call.ActionWebViewActivity;

/**
 * 图标点击监听
 */
class ActionWebOpenListener implements View.OnClickListener {
    private final MyScoreDetailAct activity;

    ActionWebOpenListener(MyScoreDetailAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity,
                ActionWebViewActivity.class);
        Bundle bundle = new Bundle();
        // String concatenation turns the id into text, so all three extras are strings.
        bundle.putString("id", activity.detail.getId() + "");
        bundle.putString("imgUrl", activity.detail.getUrl());
        bundle.putString("content", activity.detail.getName());
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
