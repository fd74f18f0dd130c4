/*
 * For a new match, opens MeCheckProjectActivity for a result with request code 1000. When the
 * activity's gameChecks list exists, it is passed under "listGameCheckDto". With a bundle it only
 * shows a toast refusing the change.
 */
package com.example.ydsport.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import java.io.Serializable;

class MyActionProjectListener implements View.OnClickListener {

    final MeMyActionActivity activity;

    private final Bundle bundle;

    MyActionProjectListener(MeMyActionActivity mymyactionactivity, Bundle bundle) {
        activity = mymyactionactivity;
        this.bundle = bundle;
    }

    @Override
    public void onClick(View v) {
        if (bundle == null) {
            Intent intent = new Intent(activity, MeCheckProjectActivity.class);
            // This local Bundle shadows the field. An empty bundle is still attached when
            // gameChecks is null.
            Bundle bundle = new Bundle();
            if (activity.gameChecks != null) {
                bundle.putSerializable("listGameCheckDto", (Serializable) activity.gameChecks);
            }
            intent.putExtras(bundle);
            // The result comes back through the activity's onActivityResult with request code
            // 1000.
            activity.startActivityForResult(intent, 1000);
        } else {
            Toast.makeText(activity, "你暂无权限修改", Toast.LENGTH_LONG).show();
        }

    }
}
