/*
 * Opens ActionWebViewActivity for the order's match, passing matchId, logoUrl and matchName as
 * extras. MoneyDetailHandler sets these, so a click before its response sends the activity's
 * earlier values.
 */
package com.example.ydsport.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.ydsport.activity.call.ActionWebViewActivity;

class MoneyMatchClickListener implements View.OnClickListener {
    MoneyMatchClickListener(final MeMyMoneyAll activity) {
        this.activity=activity;
    }
    final MeMyMoneyAll activity;
    @Override
    public void onClick(View v) {

        Intent intent = new Intent(
                activity,
                ActionWebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("id", activity.matchId);
        bundle.putString("imgUrl", activity.logoUrl);
        bundle.putString("content",
                activity.matchName);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
