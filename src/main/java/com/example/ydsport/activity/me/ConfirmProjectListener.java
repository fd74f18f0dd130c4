/*
 * Confirms the chosen game list on MeCheckProjectTActivity. It scans selectedGames for any entry
 * whose name is still the alias placeholder. If one is found, it shows a toast and the screen
 * stays open. Otherwise it finishes the activity, either handing the list back as a result or
 * broadcasting the "app" action, depending on the global matchType.
 */
package com.example.ydsport.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.example.ydsport.utils.Application_ttd;

import java.io.Serializable;

class ConfirmProjectListener implements View.OnClickListener {
    final MeCheckProjectTActivity activity;

    ConfirmProjectListener(MeCheckProjectTActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        boolean flag = true;
        // any game still carrying the placeholder alias blocks confirmation
        for (int i = 0; i < this.activity.selectedGames.size(); i++) {
            if (this.activity.selectedGames.get(i).getGamename().equals("添加别名")) {
                flag = false;
            }
        }
        if (flag) {
            // Any matchType other than 8 returns the list serialized under "key" with result code
            // 500, so the receiver has to read it back as a Serializable.
            if (Application_ttd.getInstance().matchType != 8) {
                Intent intent = new Intent(this.activity, MeMyActionActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("key", (Serializable) this.activity.selectedGames);
                intent.putExtras(bundle);
                this.activity.setResult(500, intent);
                this.activity.finish();
                return;
            }
            // With matchType 8 no result data is set; only the "app" broadcast signals that
            // confirmation happened.
            this.activity.sendBroadcast(new Intent("app"));
            this.activity.finish();
            return;
        }
        Toast.makeText(this.activity, "请添加别名", Toast.LENGTH_LONG).show();
    }
}
