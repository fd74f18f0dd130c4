/*
 * For a new match (no bundle), opens CheckDateActivity with style "date". With a bundle it only
 * shows a toast refusing the change.
 */
package com.example.ydsport.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

class MyActionDateEditListener implements View.OnClickListener {

    final MeMyActionActivity activity;

    private final Bundle bundle;

    MyActionDateEditListener(MeMyActionActivity mymyactionactivity, Bundle bundle) {
        activity = mymyactionactivity;
        this.bundle = bundle;
    }

    @Override
    public void onClick(View v) {
        if (bundle == null) {
            Intent intent3 = new Intent(activity, CheckDateActivity.class);
            // This local Bundle shadows the field; the field is read only in the test above.
            Bundle bundle = new Bundle();
            bundle.putString("style", "date");
            // putExtras copies the bundle's entries into the intent's extras, so the target reads
            // "style" just as if putExtra had been used.
            intent3.putExtras(bundle);
            activity.startActivity(intent3);
        } else {
            Toast.makeText(activity, "你暂无权限修改", Toast.LENGTH_LONG).show();
        }
    }
}
